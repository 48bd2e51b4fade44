/*
 * Implements the VideoLauncher callbacks by turning each one into analytics calls for live
 * (linear) playback and video items. launchVideoWithTags and launchTrailer both record the current
 * program, and launchVideoWithTags also records the external ad id. launchLiveStream later uses
 * both stored values to log the program end and the linear end, and launchVideo reads the stored
 * ad id instead of taking one as a parameter. CloudPathManager counters are updated along the way:
 * launchVideoWithTags marks the session start, launchTrailer increments the retry count and
 * launchLiveStream resets it.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.Nullable;

import app.config5.DeviceType;
import app.logging.Log2;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.VideoLauncher;
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;
import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.model.Video;

public class VideoAnalyticsImp implements VideoLauncher {

    /**
     * Set only by launchVideoWithTags and read by launchVideo and launchLiveStream, so it is null
     * until a tagged launch has happened.
     */
    private String externalAdId;
    /**
     * The last program passed to launchVideoWithTags or launchTrailer; launchLiveStream reports
     * the end of this program.
     */
    private GuideProgramVideoAnalytics currentProgram;

    @Override
    public void launchVideoWithTags(Context context, GuideProgramVideoAnalytics program, @Nullable Boolean isAlternateStream, Boolean isLinearLive, String fullEpisodePaywallRequired, String externalAdId, String openSlots, boolean stopAnalytics) {
        // The message is labelled as the live start action, and fullEpisodePaywallRequired is
        // printed under the brand label.
        Log2.verbose("VideoAnalyticsImp", "[liveStartAction] alternateStream: %s, brand: '%s', externalAdId: '%s'", isAlternateStream, fullEpisodePaywallRequired, externalAdId);
        CloudPathManager.getInstance().markSessionStart();
        OmnitureManager.INSTANCE.trackLinearPlayer(program);
        OmnitureManager.INSTANCE.trackStreamAuthSuccess();
        AnalyticsTracker.logLinearStart(context, program, isAlternateStream, isLinearLive, fullEpisodePaywallRequired, externalAdId, openSlots, stopAnalytics);
        // The linear_view event is sent only on devices that are not TV-like.
        if (!DeviceType.getInstance().isTvLikeType()) {
            LinearViewTracker.getInstance().logLinearView(program, context);
        }
        // Stored after the start is logged, so that later end callbacks can reuse this ad id and
        // program.
        this.externalAdId = externalAdId;
        currentProgram = program;

    }

    @Override
    public void launchVideo(Context context, GuideProgramVideoAnalytics program, @Nullable Boolean isAlternateStream, Boolean isLinearLive, String fullEpisodePaywallRequired, boolean stopAnalytics) {

        // This callback takes no ad id parameter, so externalAdId here is the field stored by the
        // last launchVideoWithTags call.
        Log2.verbose("VideoAnalyticsImp", "[liveEndProgram] alternateStream: %s, brand: '%s', externalAdId: '%s'", isAlternateStream, fullEpisodePaywallRequired, externalAdId);
        OmnitureManager.INSTANCE.trackStreamAuthSuccess();
        AnalyticsTracker.logLinearProgramEnd(context, program, isAlternateStream, isLinearLive, fullEpisodePaywallRequired, externalAdId, stopAnalytics);
    }

    @Override
    public void launchVideoAtPosition(Context context, GuideProgramVideoAnalytics program, @Nullable Boolean isAlternateStream, Boolean isLinearLive, String fullEpisodePaywallRequired, String externalAdId, long duration) {

        Log2.verbose("VideoAnalyticsImp", "[liveLoadTime] alternateStream: %s, brand: '%s', externalAdId: '%s', durationMs: %s", isAlternateStream, fullEpisodePaywallRequired, externalAdId, duration);
        AnalyticsTracker.logLiveLoadDuration(context, program, isAlternateStream, isLinearLive, fullEpisodePaywallRequired, externalAdId, duration);
    }

    @Override
    public void launchLiveStream(Context context, @Nullable Boolean isAlternateStream, Boolean isLinearLive, String fullEpisodePaywallRequired, boolean stopAnalytics) {

        Log2.verbose("VideoAnalyticsImp", "[liveEndAction] alternateStream: %s, brand: '%s'", isAlternateStream, fullEpisodePaywallRequired);
        // The program end is logged before the linear end, and both use the stored program. That
        // program is null if neither launchVideoWithTags nor launchTrailer ran first.
        AnalyticsTracker.logLinearProgramEnd(context, currentProgram, isAlternateStream, isLinearLive, fullEpisodePaywallRequired, externalAdId, stopAnalytics);
        AnalyticsTracker.logLinearEnd(context, currentProgram, isAlternateStream, isLinearLive, fullEpisodePaywallRequired, externalAdId, stopAnalytics);
        // Resets the counter that launchTrailer increments.
        CloudPathManager.getInstance().resetRetryCount();

    }

    @Override
    public void launchVideoItem(Video video, Context context, String fullEpisodePaywallRequired, Boolean stopMediaEnd, String stopMediaEndValue) {
        // The last three arguments are always passed as null.
        AnalyticsTracker.logVideoEnd(context, video, fullEpisodePaywallRequired, stopMediaEnd, stopMediaEndValue, null, null, null);
    }

    @Override
    public void trackVideoLaunch(Context applicationContext, Video video, String playerId, ErrorForAnalytics error) {
        // A null context skips error logging; otherwise the application context of the given
        // context is used.
        if (applicationContext != null) {
            AnalyticsTracker.logErrorWithVideo(applicationContext.getApplicationContext(), error, video);
        }
    }

    @Override
    public void launchTrailer(Context context, GuideProgramVideoAnalytics program, @Nullable Boolean isAlternateStream, Boolean isLinearLive, String fullEpisodePaywallRequired, String externalAdId, boolean stopAnalytics) {

        Log2.verbose("VideoAnalyticsImp", "[liveStartProgram] alternateStream: %s, brand: '%s', externalAdId: '%s'", isAlternateStream, fullEpisodePaywallRequired, externalAdId);
        CloudPathManager.getInstance().incrementRetryCount();
        AnalyticsTracker.logLinearProgramStart(context, program, isAlternateStream, isLinearLive, fullEpisodePaywallRequired, externalAdId, stopAnalytics);
        // Replaces the stored program so that a later launchLiveStream ends this one; the
        // externalAdId field is not changed here.
        currentProgram = program;
    }
}
