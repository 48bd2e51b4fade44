/*
 * Turns player load and authorization callbacks into flag changes on the shared LivePlayerData and
 * into events posted to LivePlayerEventsSubject, which other live-player handlers subscribe to.
 * showAuthError, onInvalidToken and onNotAuthenticated2 share one lastCheckTime and drop any call
 * that arrives within one second of the last accepted one. A burst of failures therefore yields a
 * single event. Several handlers read the error flag first and skip re-enabling timeshift or
 * reporting a failure once it is set. Some callbacks only log or do nothing.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import android.content.Context;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.VideoPlaybackAuthzHelper;
import com.cylara.logic.model.Video;

import app.analytics.OmnitureManager;

import app.config2.EnvConfig;

import app.device3.AuthenticationUtils;

import app.logging.Log2;

public class ContentLoadEventHandler implements VideoPlayer.PlayerEventCallback {

    private static final String TAG = "LiveContentLoadEH";
    /**
     * Minimum gap, in milliseconds, between accepted authorization-failure callbacks.
     */
    private static final long OPERATOR_SELECTION_TIME_THRESHOLD = 1000L;

    private Context context;
    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;
    /**
     * Time of the last accepted authorization-failure callback, shared by three handlers. One
     * accepted callback blocks the others too: if onInvalidToken is accepted at t and
     * showAuthError arrives at t plus 400 ms, elapsed is 400, which is under 1000, so it returns
     * early. The initial 0 lets the first call through.
     */
    private long lastCheckTime = 0;

    public ContentLoadEventHandler(LivePlayerData playerData, final LivePlayerEventsSubject eventsSubject, Context context) {
        this.playerData = playerData;
        this.eventsSubject = eventsSubject;
        this.context = context;
    }

    @Override
    public void onMetadataUnavailable() {
        Log2.info(TAG, "[videoMetaDataNotAvailable] no args");
        eventsSubject.postEvent(LivePlayerEvent.META_DATA_NOT_AVAILABLE);
    }

    @Override
    public void onLocationUnavailable() {
        Log2.info(TAG, "[failedToDetermineLocation] no args");
        // Timeshift is switched on before observers hear NOT_AVAILABLE, matching
        // onGeoZipUnrecognized.
        playerData.setIsTimeshiftEnabled(true);
        eventsSubject.postEvent(LivePlayerEvent.NOT_AVAILABLE);
    }


    @Override
    public void showAuthError(String title, String description, String analyticsTag) {
        Log2.info(TAG, "[videoUserNotAuthorized] #buffering; errorTitle: %s, errorDescription: %s, omnitureCode: %s", title, description, analyticsTag);
        // Tracking happens before the throttle check, so a duplicate rejected below is still
        // tracked.
        OmnitureManager.INSTANCE.trackStreamAuthFail(analyticsTag);

        // Reject repeated events that arrive within the threshold.
        long elapsed = System.currentTimeMillis() - lastCheckTime;
        if (elapsed < OPERATOR_SELECTION_TIME_THRESHOLD) {
            Log2.trace(TAG, "[videoUserNotAuthorized] #buffering; rejected (elapsed is less than Threshold): %s ms", elapsed);
            return;
        }
        // The clock is read again here, so the next window starts from the moment of acceptance.
        lastCheckTime = System.currentTimeMillis();
        // Timeshift is cleared first and turned back on below only when no error is flagged, so an
        // earlier error leaves it off.
        playerData.setIsTimeshiftEnabled(false);
        playerData.setIsSeeking(false);
        playerData.setIsBuffering(false);
        // The error title and description are carried on in the audio and subtitle language
        // fields, as they stand.
        playerData.setAudioLanguage(title);
        playerData.setSubtitleLanguage(description);

        if (!playerData.getIsError().get()) {
            playerData.setIsTimeshiftEnabled(true);
        }
        eventsSubject.postEvent(LivePlayerEvent.NOT_AUTHORIZED);
    }

    @Override
    public void showErrorDialog(String errorMessage, String analyticsTag) {
        Log2.info(TAG, "[videoUserNotEntitled] errorDescription: %s, omnitureCode: %s", errorMessage, analyticsTag);
        // Once an error is flagged, this neither tracks nor stores the message; no event is posted
        // in either case.
        if (!playerData.getIsError().get()) {
            OmnitureManager.INSTANCE.trackStreamAuthFail(analyticsTag);
            playerData.setSubtitleLanguage(errorMessage);
        }
    }

    @Override
    public void onAuthKillRestore() {
        Log2.info(TAG, "[videoUserNotAuthenticated] #buffering; no args");
        playerData.setIsTimeshiftEnabled(false);
        playerData.setIsSeeking(false);
        playerData.setIsBuffering(false);
        // Setting the error flag makes later handlers that check it skip their timeshift and
        // failure-reporting steps.
        playerData.setIsError(true);

        AuthenticationUtils.updateAuthData(playerData.getVideo());
        // LIVE_ACCESS_DENIED is posted only when the user is already authenticated and the config
        // enables the live denial prompt; every other case asks for authentication.
        if (NBCAuthManager.getInstance().isAuthenticated() && EnvConfig.getInstance().isLiveDenialPromptEnabled()) {
            eventsSubject.postEvent(LivePlayerEvent.LIVE_ACCESS_DENIED);
        } else {
            eventsSubject.postEvent(LivePlayerEvent.REQUEST_AUTHENTICATION);
        }
    }

    @Override
    public void onCastReady() {
    }

    @Override
    public void onGenericError() {
        Log2.info(TAG, "[videoContentLoadingFailed] #xy; #buffering; no args");
        playerData.setIsTimeshiftEnabled(false);
        playerData.setIsSeeking(false);
        playerData.setIsBuffering(false);

        // CONNECTION_FAILED is posted only when no error is flagged and the current video needs no
        // authorization; otherwise only the flags change.
        if (!playerData.getIsError().get()) {
            playerData.setIsTimeshiftEnabled(true);
            if (!VideoPlaybackAuthzHelper.needsAuthorization(playerData.getVideo())) {
                eventsSubject.postEvent(LivePlayerEvent.CONNECTION_FAILED);
            }
        }
    }

    @Override
    public void onPlayerReady() {
        Log2.verbose(TAG, "[videoContentLoaded] no args");
        eventsSubject.postEvent(LivePlayerEvent.PLAY);
    }

    @Override
    public void onPlaybackPosition(long position) {
        Log2.verbose(TAG, "[videoContentAuthorizationSuccess] no args");
        // Records an authorization success on every position report, with no throttling.
        OmnitureManager.INSTANCE.trackPassAuthorizeSuccess();
    }

    @Override
    public void onVideoMetadataLoaded(Video video) {

    }

    @Override
    public void onGeoZipUnrecognized(String zipCode) {
        Log2.info(TAG, "[failedToDetermineLocation] no args");
        playerData.setIsTimeshiftEnabled(true);
        // The unrecognized zip code is passed on through the subtitle language field before
        // NOT_AVAILABLE is posted.
        playerData.setSubtitleLanguage(zipCode);
        eventsSubject.postEvent(LivePlayerEvent.NOT_AVAILABLE);
    }

    @Override
    public void onZipBlocked() {
        Log2.info(TAG, "[videoUserNotAvailable] no args");
        eventsSubject.postEvent(LivePlayerEvent.RETRANS_CHANNEL_RIGHTS);
    }

    @Override
    public void onPlaybackError() {
        Log2.info(TAG, "[networkError] #xy; no args");
        eventsSubject.postEvent(LivePlayerEvent.CONNECTION_FAILED);
    }

    @Override
    public void onInvalidToken() {
        Log2.info(TAG, "[videoAuthzInvalidToken] no args");
        // Same one-second throttle as showAuthError, but nothing is tracked and no flag other than
        // timeshift is touched.
        long elapsed = System.currentTimeMillis() - lastCheckTime;
        if (elapsed < OPERATOR_SELECTION_TIME_THRESHOLD) {
            Log2.trace(TAG, "[videoAuthzInvalidToken] rejected (elapsed is less than Threshold): %s ms", elapsed);
            return;
        }
        lastCheckTime = System.currentTimeMillis();
        if (!playerData.getIsError().get()) {
            playerData.setIsTimeshiftEnabled(true);
        }
        eventsSubject.postEvent(LivePlayerEvent.INVALID_TOKEN);
    }

    @Override
    public void onNotAuthenticated2() {
        Log2.info(TAG, "[videoContentAuthorizationFailed] no args");
        // Throttled like onInvalidToken, but ends with NOT_AUTHORIZED, the same event
        // showAuthError posts.
        long elapsed = System.currentTimeMillis() - lastCheckTime;
        if (elapsed < OPERATOR_SELECTION_TIME_THRESHOLD) {
            Log2.trace(TAG, "[videoContentAuthorizationFailed] rejected (elapsed is less than Threshold): %s ms", elapsed);
            return;
        }
        lastCheckTime = System.currentTimeMillis();
        if (!playerData.getIsError().get()) {
            playerData.setIsTimeshiftEnabled(true);
        }
        eventsSubject.postEvent(LivePlayerEvent.NOT_AUTHORIZED);
    }

    @Override
    public void onExpiredPid() {
    }

    @Override
    public void onPreFlight() {
        Log2.info(TAG, "[onAuthorizedResourcesUpdated] no args");
        eventsSubject.postEvent(LivePlayerEvent.AUTHORIZED_RESOURCES_UPDATED);
    }

    @Override
    public void onCastSessionStarting() {
    }

    @Override
    public void onPlayerInitialized() {
        Log2.verbose(TAG, "[videoContentPlayerReady] no args");
    }
}
