/*
 * Turns CloudPathLauncher callbacks into analytics reports. Each callback logs a verbose message
 * and forwards its arguments to MParticleAnalytics, and some also update CloudPathManager timing
 * and counters or the shared AnalyticsTracker. The log tags show what each callback reports:
 * launchWithAuth a live start, launchMovie a program start, launchLive a program end,
 * launchTrailer a live end, and launchWithResumePosition the live load time. launchWithAuth saves
 * the program and external ad id in fields, and launchLive and launchTrailer read them back, so
 * before launchWithAuth has run those fields are null.
 */
package com.cylara.commonui.analytics;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cylara.cloudpathwrapper.CloudPathLauncher;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.data.model.api.bff.VideoMetadata;
import app.logging.Log2;
import com.cylara.logic.analytics.AnalyticsError;
import com.cylara.logic.model.Video;
import app.config5.DeviceType;

public class VideoAnalyticsTracker implements CloudPathLauncher {
    /**
     * Both fields are set only by launchWithAuth; launchLive reads externalAdId and launchTrailer
     * reads both.
     */
    private String externalAdId;
    private VideoMetadata currentProgram;

    @Override
    public void launchWithAuth(Context context, VideoMetadata currentProgram, @Nullable Boolean isAlternateStream, Boolean isAutoStart,
                               String brand, String externalAdId, String locationCode, boolean isHlsContent) {

        Log2.verbose("VideoAnalyticsImp", "[liveStartAction] alternateStream: %s, brand: '%s', externalAdId: '%s'", isAlternateStream,
                brand, externalAdId);

        CloudPathManager cloudPathManager = CloudPathManager.getInstance();
        // The start time is marked on the shared CloudPathManager before any events are logged.
        cloudPathManager.markStartTime();

        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // The program is set on the shared AnalyticsTracker before its tracking is reset.
        analyticsTracker.setProgram(currentProgram);
        analyticsTracker.resetTracking();

        MParticleAnalytics.logTrackLinearStart(context, currentProgram, isAlternateStream, isAutoStart, brand, externalAdId, locationCode, isHlsContent);
        // On TVs and Amazon tablets only the mParticle start event is sent; other devices also
        // send the Firebase linear view.
        if (!DeviceType.getInstance().isTvOrAmazonTablet()) {
            LinearViewTracker.getInstance().trackLinearView(currentProgram, context);
        }

        // The fields are saved after logging, so the start event uses the arguments while later
        // callbacks use these saved values.
        this.externalAdId = externalAdId;
        this.currentProgram = currentProgram;
    }

    @Override
    public void launchLive(Context context, VideoMetadata program, @Nullable Boolean isAlternateStream, Boolean autoStart, String brand, boolean isHlsContent) {

        // externalAdId here is the field saved by the last launchWithAuth, not an argument of this
        // call.
        Log2.verbose("VideoAnalyticsImp", "[liveEndProgram] alternateStream: %s, brand: '%s', externalAdId: '%s'", isAlternateStream, brand, externalAdId);
        AnalyticsTracker.INSTANCE.resetTracking();
        MParticleAnalytics.logTrackLinearProgramEnd(context, program, isAlternateStream, autoStart, brand, externalAdId, isHlsContent);
    }


    public VideoAnalyticsTracker() {
    }

    @Override
    public void launchWithResumePosition(Context context, VideoMetadata program, @Nullable Boolean alternateStream,
                                         Boolean automaticPlay, String brand, String externalAdId, long loadTime) {

        Log2.verbose("VideoAnalyticsImp", "[liveLoadTime] alternateStream: %s, brand: '%s', externalAdId: '%s', durationMs: %s",
                alternateStream, brand, externalAdId, loadTime);

        MParticleAnalytics.logLiveLoadDuration(context, program, alternateStream, automaticPlay, brand, externalAdId, loadTime);
    }

    @Override
    public void launchTrailer(Context context, @Nullable Boolean alternateStream, Boolean isAutoStart, String brand, boolean isHlsContent) {

        Log2.verbose("VideoAnalyticsImp", "[liveEndAction] alternateStream: %s, brand: '%s'", alternateStream, brand);
        // The program-end event is logged before the linear-end event, both with the program saved
        // by launchWithAuth. The init count is then reset, pairing with the increment in
        // launchMovie.
        MParticleAnalytics.logTrackLinearProgramEnd(context, currentProgram, alternateStream, isAutoStart, brand, externalAdId, isHlsContent);
        MParticleAnalytics.logTrackLinearEnd(context, currentProgram, alternateStream, isAutoStart, brand, externalAdId, isHlsContent);
        CloudPathManager.getInstance().resetInitCount();
    }

    @Override
    public void launchVideo(Video video, Context context, String brand, Boolean isAlternateStream, String trailerTitle) {

        // The last three event arguments are passed as null.
        MParticleAnalytics.logVideoStartEvent(context, video, brand, isAlternateStream, trailerTitle, null, null, null);
    }

    @Override
    public void launchVideoWithAnalytics(Context context, Video video, String trailerTitle, AnalyticsError analyticsError) {

        // A null context skips the error report; otherwise the application context is used.
        if (context != null) {
            MParticleAnalytics.logVideoError(context.getApplicationContext(), analyticsError, video);
        }
    }

    @Override
    public void launchMovie(Context context, VideoMetadata currentProgram, @Nullable Boolean alternateStream, Boolean automaticPlay, String brand, String externalAdId, boolean isHLSStreamAvailable) {

        Log2.verbose("VideoAnalyticsImp", "[liveStartProgram] alternateStream: %s, brand: '%s', externalAdId: '%s'", alternateStream, brand, externalAdId);
        // Each program start increments the shared init count, which launchTrailer later resets.
        CloudPathManager.getInstance().incrementInitCount();
        MParticleAnalytics.logTrackLinearProgramStart(context, currentProgram, alternateStream, automaticPlay, brand, externalAdId, isHLSStreamAvailable);
    }
}
