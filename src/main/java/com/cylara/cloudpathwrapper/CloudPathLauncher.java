/*
 * Declares the entry points for starting playback, one per kind of content. The kinds are
 * authorized on-demand items, live streams, a resume from a saved position, trailers, movies, and
 * Video objects with or without an analytics error. Each method takes an Android Context. Most
 * also take a nullable casting flag and a fullscreen flag, and several take an access token and a
 * service provider name.
 */
package com.cylara.cloudpathwrapper;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cylara.data.model.api.bff.VideoMetadata;
import com.cylara.logic.analytics.AnalyticsError;
import com.cylara.logic.model.Video;

public interface CloudPathLauncher {
  /**
   * isCastingActive may be null, so implementations have to handle three states, not just true or
   * false.
   */
  void launchWithAuth(Context context, VideoMetadata videoMetadata, @Nullable Boolean isCastingActive, Boolean isFullscreenEnabled,
                      String accessToken, String serviceProviderName, String uri, boolean isHbu);

  void launchLive(Context context, VideoMetadata streamMetadata, @Nullable Boolean isCastingActive, Boolean isFullscreenEnabled, String authToken, boolean isHbu);

  void launchWithResumePosition(Context context, VideoMetadata videoMetadata, @Nullable Boolean isCastingActive, Boolean isFullscreenEnabled, String accessToken, String serviceProviderName, long resumePositionMs);

  void launchTrailer(Context context, @Nullable Boolean isCastingActive, Boolean isFullscreenEnabled, String callSign, boolean isHbu);

  void launchVideo(Video video, Context context, String upNextCovePropertyId, Boolean isCastingActive, String launchModeStr);

  void launchVideoWithAnalytics(Context context, Video video, String launchModeStr, AnalyticsError error);

  void launchMovie(Context context, VideoMetadata movie, @Nullable Boolean isCastingActive, Boolean isFullscreenEnabled, String accessToken, String serviceProviderName, boolean isHbu);
}
