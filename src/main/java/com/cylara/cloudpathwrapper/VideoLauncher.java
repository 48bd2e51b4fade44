/*
 * Declares the contract for starting playback: program videos with or without extra tags, a resume
 * position, a trailer, a live stream, a Video item, and a hook that reports a launch with its
 * error to analytics. Each call receives the caller's Context and, for program videos, a
 * GuideProgramVideoAnalytics payload. The interface holds no state and imposes no call order.
 */
package com.cylara.cloudpathwrapper;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;
import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.model.Video;

public interface VideoLauncher {

    /**
     * A superset of launchVideo that also carries discroveryMetaData and shemarooUrl.
     * isOmnitureEnabled may be null, while isActiveLive is a boxed Boolean that is not marked
     * nullable.
     */
    public void launchVideoWithTags(Context context,
                                    GuideProgramVideoAnalytics videoAnalytics,
                                    @Nullable Boolean isOmnitureEnabled,
                                    Boolean isActiveLive,
                                    String recId,
                                    String discroveryMetaData,
                                    String shemarooUrl,
                                    boolean requireLogin);

    public void launchVideo(Context context,
                            GuideProgramVideoAnalytics videoAnalytics,
                            @Nullable Boolean isOmnitureEnabled,
                            Boolean isActiveLive,
                            String recId,
                            boolean requireLogin);


    /**
     * Takes pausedPosition in place of requireLogin, so this signature has no login flag.
     */
    public void launchVideoAtPosition(Context context,
                                      GuideProgramVideoAnalytics videoAnalytics,
                                      @Nullable Boolean isOmnitureEnabled,
                                      Boolean isActiveLive,
                                      String recId,
                                      String shemarooUrl,
                                      long pausedPosition);

    /**
     * Unlike the program-video launchers, this takes no GuideProgramVideoAnalytics argument.
     */
    public void launchLiveStream(Context context,
                                 @Nullable Boolean isOmnitureEnabled,
                                 Boolean isActiveLive,
                                 String recId,
                                 boolean requireLogin);

    public void launchVideoItem(Video videoItem,
                                Context context,
                                String srcTitle,
                                Boolean isLastWatched,
                                String recId);

    /**
     * The only member without an explicit public modifier; interface members are public either
     * way.
     */
    void trackVideoLaunch(Context context, Video item, String recommendationId, ErrorForAnalytics errorForAnalytics);

    public void launchTrailer(Context context,
                              GuideProgramVideoAnalytics videoAnalytics,
                              @Nullable Boolean isOmnitureEnabled,
                              Boolean isActiveLive,
                              String recId,
                              String shemarooUrl,
                              boolean requireLogin);
}
