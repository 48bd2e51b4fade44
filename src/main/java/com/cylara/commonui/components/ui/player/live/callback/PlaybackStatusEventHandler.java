/*
 * Reacts to live playback status callbacks by updating flags on the shared LivePlayerData, posting
 * PLAY to the events subject when playback resumes, and forwarding selected events to analytics.
 * Errors pass through a filter before they are reported. Before a reported video is sent, it is
 * marked locked if access to its channel is denied and the not-in-package messaging flag is on.
 * Caption on and off callbacks are deduplicated against a remembered subtitle state, so a repeat
 * callback for the same state does not report a guide program view again.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.SubtitleReportingState;
import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.model.Video;

import java.util.Locale;

import app.logging.Log2;

import app.core.manager.LaunchDarklyManager2;

public class PlaybackStatusEventHandler implements VideoPlayer.AnalyticsListener2 {
    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;
    private final LivePrineNix analytics;
    /**
     * Holds the last caption state seen. It starts as None, so the first on or off callback passes
     * the check. The state advances even while playback is inactive, so a change made then is
     * never reported later.
     */
    private SubtitleReportingState subtitleState = SubtitleReportingState.None.INSTANCE;

    public PlaybackStatusEventHandler(LivePlayerData playerData,
                                      LivePlayerEventsSubject eventsSubject,
                                      LivePrineNix analytics) {
        this.playerData = playerData;
        this.eventsSubject = eventsSubject;
        this.analytics = analytics;
    }

    @Override
    public void trackAnalyticsEvent(String errorType, ErrorForAnalytics errorForAnalytics) {
        Log2.info("LivePlaybackStatusEH", "[reportOnVideoError] errorType: %s, errorForAnalytics: %s", errorType, errorForAnalytics);

        // The filter also rejects a null video, so the setLocked call below never receives null.
        if (!shouldReportError(errorForAnalytics)) return;
        boolean isLocked = shouldLockVideo(playerData.getChannelId());
        Video video = playerData.getVideo();
        // Sets the locked flag on the video object before it goes to analytics, so the report
        // carries the lock decision.
        video.setLocked(isLocked);
        analytics.trackVideoStart(video, errorType, errorForAnalytics);
    }


    /**
     * Returns false (skip) when there is no video, or when the description matches one of four
     * fixed error names. A null errorForAnalytics produces a null description, which matches none
     * of them, so it is reported as long as a video exists.
     */
    private boolean shouldReportError(ErrorForAnalytics errorForAnalytics) {
        String incrediblyIntelligentHack = errorForAnalytics != null ?
                errorForAnalytics.getErrorDescription() : null;

        // Rating, authentication and caption errors are not reported
        boolean shouldReturn = playerData.getVideo() == null;
        shouldReturn |= "CloudPathRatingLoadError".equals(incrediblyIntelligentHack);
        shouldReturn |= "CloudPathAuthenticationError".equals(incrediblyIntelligentHack);
        shouldReturn |= "CPErrorObserverUserIsNotAuthenticated".equals(incrediblyIntelligentHack);
        shouldReturn |= "CPErrorObserverCCEnable".equals(incrediblyIntelligentHack);
        return !shouldReturn;
    }

    /**
     * Both conditions must hold. For example, a channel that access checks deny, with the
     * messaging flag off, gives false, and the video stays unlocked.
     */
    private boolean shouldLockVideo(String channelId) {
        return !OutOfPackageUtils.isAccessAllowed(channelId) && LaunchDarklyManager2.isNotInPackageMessagingEnabled();
    }


    @Override
    public void onPlaybackResumed() {
        Log2.debug("LivePlaybackStatusEH", "[playbackStatusPlaying] #buffering; no args");
        // The flags are updated before PLAY is posted, so listeners that react to the event read
        // the resumed state: not seeking, not buffering, mute and timeshift enabled, and first
        // play done.
        playerData.setIsSeeking(false);
        playerData.setIsBuffering(false);
        playerData.setIsMuteEnabled(true);
        playerData.setIsTimeshiftEnabled(true);
        playerData.setFirstPlay(false);

        eventsSubject.postEvent(LivePlayerEvent.PLAY);
    }
    /**
     * A null language is ignored. Otherwise the code becomes a Locale, and its language name in
     * the default locale is reported. For example, "en" gives "English" when the default locale is
     * English.
     */
    private void setCaptionsLanguage(String ccLanguage) {
        if(ccLanguage == null)
            return;

        final Locale locale = new Locale(ccLanguage);
        final String resolvedName = locale.getDisplayLanguage();
        Log2.debug("LivePlaybackStatusEH", "[setCaptionsLanguage] #track; ccLanguage %s", locale.getDisplayLanguage());

        analytics.trackLiveScreenView(resolvedName);
    }
    @Override
    public void onCaptionsOn(String ccLanguage) {
        Log2.debug("LivePlaybackStatusEH", "[captionsOn] #track; no args");
        setCaptionsLanguage(ccLanguage);
        playerData.setIsSubtitleOn(true);

        if(subtitleState != SubtitleReportingState.SubtitleOn.INSTANCE) {
            if(playerData.isPlaybackActive())
                analytics.trackGuideProgramView(playerData.getCurrentGuideProgram(), true);
            subtitleState = SubtitleReportingState.SubtitleOn.INSTANCE;
        }
    }
    @Override
    public void onPlaybackPaused() {
        // Pausing clears only buffering and disables mute. The seeking, timeshift and first-play
        // flags are left as they were.
        playerData.setIsMuteEnabled(false);
        playerData.setIsBuffering(false);
    }

    @Override
    public void onCaptionsOff() {
        Log2.debug("LivePlaybackStatusEH", "[captionsOff] #track; no args");
        playerData.setIsSubtitleOn(false);

        if(subtitleState != SubtitleReportingState.SubtitleOff.INSTANCE) {
            if(playerData.isPlaybackActive())
                analytics.trackGuideProgramView(playerData.getCurrentGuideProgram(), false);
            subtitleState = SubtitleReportingState.SubtitleOff.INSTANCE;
        }
        // Ends live stream analytics on every caption-off callback, including repeats that the
        // state check above skipped.
        clearAnalyticsState();
    } 


    private void clearAnalyticsState() {
        analytics.trackLiveStreamEnd();
    }
}
