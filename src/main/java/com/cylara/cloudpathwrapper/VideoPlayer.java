/*
 * Wraps a playback controller for an Android host: it authorizes content through the auth manager,
 * builds player data and starts or updates playback, and relays the controller's local broadcasts
 * to listener interfaces the host supplies. A start runs authorizeAndPlayWithCallback, then
 * preInitPlayer, then authorizePlayback, whose auth callback leads to authorizeAndPlayAfterAuth
 * and startVideoPlayback. Live program changes re-enter authorizePlayback through
 * authorizeNewProgram and end in the controller's onNewProgramAuthorized instead of a new play.
 * Public methods, controller callbacks and thirteen broadcast receivers share one set of flags:
 * readyToPlay, initializing and initialized, playerStopped, destroyed, pausedForBackground,
 * buffering, and the ad break fields. A 500 ms ticker on the main looper drives either the ad
 * countdown or content progress updates. The receivers are registered in the constructor, so a
 * context must exist before any other call.
 */
package com.cylara.cloudpathwrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.internal.LinkedTreeMap;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.conviva.ConvivaPayload;
import com.cylara.cpc.core.PlayerController;
import com.cylara.cpc.core.VideoPlayerCallback;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.model.CpcMVPD;
import com.cylara.cpc.core.model.PlayerData;
import com.cylara.cpc.core.state.PlayerStopReason;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.AdBreakInstance;
import com.cylara.logic.model.Video;
import com.cylara.logic.network.NetworkManager;
import com.cylara.playback_auth.PlaybackAuthController;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.PlaybackAuthPayload;
import com.cylara.playback_auth_base.model.RegCodeObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.auth3.AuthError2;
import app.auth3.AuthModule;
import app.config5.DeviceType;
import app.config5.Logger;
import app.config5.PerformanceTimer;
import events.ChromecastAvailableEvent;
import events.VideoChangedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.logging.Log2;
import app.core.manager.EventManager;
import app.core.manager.LaunchDarklyManager2;
import app.playback2.OnPlaybackAuthCallback;
import prinenix.ConvivaPayloadFactory;
import prinenix.ErrorAnalyticsMapper;
import analytics3.AppPrefs;
import logging.ErrorLogger;
import app.favorites.JsonApiListFetcher;
import app.favorites.VideoListLoader;

/**
 * Implements CloudpathGalteLix through changeTrack, disableCc, getAudioTracks and getCcTracks,
 * each forwarding to the controller. Every other member works on the fields below, which the
 * public methods, the controller callback and the receivers all read and write.
 */
public class VideoPlayer implements CloudpathGalteLix {
    private final Context context;
    private final PlayerController playerController;
    private final AuthManager authManager;
    /**
     * Receives the "Close" launch that sendCloseEventIfPlaying sends when a cast session ends. It
     * stays null until setSessionListener is called.
     */
    private VideoLauncher sessionListener;
    private PlayerEventCallback playerEventCallback;
    private ContentPlaybackCallback contentPlaybackCallback;
    private AdBreakListener adBreakListener;
    private AuthKillSwitchListener authKillSwitchListener;
    private AnalyticsListener2 analyticsListener;
    private Video currentVideo;
    /**
     * True while progressRunnable is posted on mainHandler. startTimerIfNeeded reads it so only
     * one chain of posts runs at a time, and stopTimer clears it.
     */
    private boolean runnableAlive = false;
    /**
     * Set by the Buffering progress event and cleared by Started or FirstFrame. While it is true,
     * refreshCallbacks replays onBuffering, and the next start event also reports
     * onBufferingEnded.
     */
    private boolean buffering;
    /**
     * Set by a Playing status, a Started progress event or an ad break start. Errors and a Stopped
     * status clear it. pausePlayer and resume only reach the controller while it is true, unless
     * pausePlayer is called with isFromOnPause.
     */
    private boolean readyToPlay;
    /**
     * Set by release and cleared when authorizePlayback or playVideoWithIdmTrial begins new
     * content. While it is set, onPause and pauseIfNotDestroyed send no pause, and isReleased
     * returns it.
     */
    private boolean destroyed;
    /**
     * Set by a player ready or load-ready signal. release only tears down the controller when this
     * flag or initializing is true.
     */
    private boolean initialized;
    /**
     * True from the start of authorizePlayback until an auth callback or player initialization
     * result arrives. A successful onAuthorized leaves it set so that the player start can clear
     * it.
     */
    private boolean initializing;
    /**
     * Set only by onPause when it paused a local player that was running. onResume clears it and
     * resumes, and resume() skips the controller while it is set.
     */
    private boolean pausedForBackground;
    /**
     * Last positive playhead, in seconds, seen by the content tick. New playback, a cast-ready
     * status and a cast session end set it back to 0.
     */
    private int lastPlayheadSeconds;
    private String castDeviceName;
    /**
     * Ad count of the current pod, taken from CPNumAdsKey. onAdTimerTick passes it as its last
     * argument.
     */
    private int totalAds;
    /**
     * Armed by a ChromeCastReady load status, but only while a playerEventCallback is set. The
     * next ad points event that arrives while casting consumes it and tells the ad listener
     * whether the cast started inside a pre-roll break.
     */
    private boolean pendingChromecastStart;
    /**
     * Callback of the latest authorizePlayback call; each call replaces it. The PreFlight auth
     * state calls its onSuccess, so a PreFlight that comes after a newer request reaches only the
     * newer callback.
     */
    private PlaybackAuthController.PlaybackCallback playbackAuthCallback;
    /**
     * Volatile because it is read by callbacks that may run off the main thread. stop and release
     * set it; authorizePlayback and play clear it. startVideoPlayback and the initialization
     * callback check it, so a stop during a pending authorization cancels the start.
     */
    private volatile boolean playerStopped;
    /**
     * Wall-clock time of the last pause request sent to the controller. A Playing status that
     * arrives within 200 ms of it is ignored.
     */
    private long lastPauseTimeMillis;

    /**
     * True until a cast state broadcast reports that no device is available, and updated by every
     * later cast state broadcast.
     */
    private boolean chromecastAvailable = true;

    /**
     * These three ids come from the AdsModuleData load status and become null when that event
     * carries no data.
     */
    private String audienceId;
    private String variantId;
    private String experimentTemplateId;

    /**
     * Built from the first ad points event and then updated in place. resetAdState clears it
     * together with the break and the ad instance below.
     */
    private AdBreakCollection adBreakCollection;
    private AdBreak currentAdBreak;
    private AdBreakInstance currentAdBreakInstance;

    /**
     * Static, so callback ids keep rising across all instances. The first authorizePlayback gets
     * id 1; the id only labels log lines and toString.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger(1);

    /**
     * Reads the "zipcode" preference with an empty default, so nothing is applied when no zip code
     * is stored. Otherwise the value is both set and applied on the auth manager, and the
     * constructor calls this once.
     */
    private void applyStoredZipcode() {
        String storedZipCode = AppPrefs.getPreferences().getString("zipcode", "");
        if (!storedZipCode.equals("")) {
            authManager.setZipCode(storedZipCode);
            authManager.applyZipCode(storedZipCode);
        }
    }

    /**
     * Converts the pod duration from seconds to the millisecond countdown. For example, a
     * 30-second pod gives 30000; after one 500 ms tick, 29500 / 1000 reports 29 seconds left.
     */
    private void setAdBreakDuration(AdBreak adBreak) {
        adBreakRemainingMillis = adBreak.getDuration() * 1000;
    }

    /**
     * True from an AdBreak event, or a pre-roll found at cast start, until AdBreakEnded or a cast
     * session end. refreshCallbacks only replays onAdBreakStarted while it is set.
     */
    private boolean adBreakActive;
    /**
     * Counts down by 500 on each ticker run during an ad, matching the post delay, so it tracks
     * wall time roughly to the half second.
     */
    private int adBreakRemainingMillis;
    /**
     * Bound to the main looper, so the progress runnable and its listener calls always run on the
     * UI thread, whatever thread started the timer.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The following are set by the currently active {@link CloudpathShared.CPAdObserver#CPAdObserverAdBreakInstance} event.
     */
    private String adTrackingUrl;
    private String adUrl;
    private String adId;
    /**
     * Set per ad from CPAdIndexKey and set back to 0 when the ad break ends.
     */
    private int adIndex;
    private int adDurationSeconds;
    private long adStartTimeMillis;
    private boolean adBranelio;
    private String adName;


    /**
     * Created in the constructor. Each run performs one tick and posts itself again, which forms
     * the 500 ms loop until stopTimer removes it.
     */
    Runnable progressRunnable;

    /**
     * Each null argument throws IllegalStateException before any field is assigned. The receiver
     * fields already exist here, because Java runs field initializers before the constructor body.
     */
    public VideoPlayer(Context context, final PlayerController controller, final AuthManager authManager) {
        Log2.warn("Video-Player", "/init/ context: %s, controller: %s, authManager: %s", context, controller, authManager);

        if (context == null) throw new IllegalStateException("context must not be null");
        if (controller == null) throw new IllegalStateException("controller must not be null");
        if (authManager == null) throw new IllegalStateException("authManager must not be null");

        this.context = context;
        this.playerController = controller;
        this.authManager = authManager;

        // Needs this.context, since registration goes through
        // LocalBroadcastManager.getInstance(context). From this point on, broadcasts can reach
        // this instance.
        registerBroadcastReceivers();
        createProgressRunnable();

        // Needs authManager, so it must run after that field is assigned.
        applyStoredZipcode();

        ErrorLogger.debug("castDebug VideoPlayer() was set");
    }

    /**
     * Passes the list unchanged, even when null, to the player view of the CloudPathManager
     * singleton.
     */
    private void sendNotAuthorizedResources(List<String> resources) {
        CloudPathManager.getInstance().getPlayerView().setNotAuthorizedResources(resources);
    }

    /**
     * Picks the error config entry for the AuthError2 stored under "data". The lookup code is the
     * description, unless that is null or the literal text "null", in which case the error type's
     * name is used. The first config key found inside that code replaces it; for example, code
     * "xx-ABC-1" with a key "ABC" becomes "ABC" and returns that entry. When several keys match,
     * map iteration order decides. The result is null when there is no data or no key matches.
     */
    private LinkedTreeMap getErrorConfigMap(Bundle bundle) {
        Serializable serializableObject = bundle.getSerializable("data");
        if (serializableObject != null) {
            AuthError2 error = (AuthError2) serializableObject;

            String code = null;
            if (error.getDescription() != null && !error.getDescription().equals("null")) {
                code = error.getDescription();
            } else {
                code = error.getErrorType().toString();
            }

            if (code != null) {
                for (Map.Entry<String, Object> entry : authManager.getErrorConfigs().entrySet()) {
                    if (code.contains(entry.getKey())) {
                        code = entry.getKey();
                        break;
                    }
                }

                if (authManager.getErrorConfigs().containsKey(code))
                    return (LinkedTreeMap) authManager.getErrorConfigs().get(code);
            }
        }
        return null;
    }

    /**
     * Also called from progressRunnable itself to post the next tick, so clearing runnableAlive
     * alone does not stop the loop; stopTimer must also remove the callback.
     */
    private void startTimer() {
        runnableAlive = true;
        mainHandler.postDelayed(progressRunnable, 500L);
    }

    /**
     * A second chain of posts would double the tick rate and run the ad countdown twice as fast,
     * so callers outside the runnable use this method.
     */
    private void startTimerIfNeeded() {
        Log2.verbose("Video-Player", "[startTimerIfNeeded] runnableAlive: %s", runnableAlive);
        if (!runnableAlive) startTimer();
    }

    /**
     * Returns the controller's duration unscaled, or 0 without a controller. getDurationSeconds
     * uses it only when the controller is null.
     */
    private int getDefaultVodDuration() {
        return playerController != null ? playerController.getVodDuration() : 0;
    }

    /**
     * Last step of the authorized start. It bails out if a stop already happened or the Wi-Fi
     * preference blocks playback. It then merges the selected MVPD, service zip, geolocation and
     * profile flag with the resource id and token into PlayerData, and calls playVideo with a
     * callback that updates the lifecycle flags. Exceptions are logged and clear initializing.
     */
    private void startVideoPlayback(final VideoPlayerData videoPlayerData,
                                    final String adobeResourceId,
                                    final String jwtToken,
                                    final String externalAdId,
                                    final List playerParams
    ) {
        PerformanceTimer.Companion.start("[ExecutionTracker] start video playback");
        Log2.debug("Video-Player",
                "[startVideoPlayback] playerStarted: %s, adobeResourceId: '%s', jwtToken: '%s', externalAdId: '%s', videoPlayerData: %s",
                playerStopped,
                adobeResourceId,
                jwtToken,
                externalAdId,
                videoPlayerData
        );

        // Checking to make sure the player wasn't stopped before playback started
        if (playerStopped) {
            // stop() also resets auth and ad state, not just the controller, so a cancelled start
            // leaves nothing from this attempt behind.
            stop();
            return;
        }
        // When the "video_playback" preference is true and the device is not on Wi-Fi, playback is
        // refused by calling stop.
        if (AppPrefs.getPreferences().getBoolean("video_playback", false) && !NetworkManager.isWifiConnected(context)) {
            stop();
            return;
        }

        try {
            PerformanceTimer.Companion.start("videoStartTime since playerController.play");

            final PlaybackDataMapper.AuthData authData = new PlaybackDataMapper.AuthData(
                    authManager.getSelectedMvpd(),
                    authManager.getServiceZip(),
                    authManager.getGeoLocation(),
                    NBCAuthManager.getInstance().hasNbcProfile()
            );
            @NonNull final PlaybackDataMapper.AdobeData adobeData = new PlaybackDataMapper.AdobeData(adobeResourceId, jwtToken);
            final PlayerData playerData = PlaybackDataMapper.createPlayerData(
                    videoPlayerData,
                    externalAdId,
                    authData,
                    adobeData,
                    playerParams);

            // The callback methods run later and read the fields as they are at that time, not as
            // they were when playVideo was called.
            playerController.playVideo(playerData, new VideoPlayerCallback() {
                @Override
                public void onPlayerInitializationSuccess() {
                    if (playerEventCallback != null) {
                        playerEventCallback.onPlayerReady();
                    }

                    // A stop that arrived while the player was initializing takes effect here.
                    // initialized is still set to true afterwards.
                    if (playerStopped) {
                        playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: playerStopped after onPlayerInitializationSuccess"));
                    }

                    initialized = true;
                    initializing = false;
                }

                @Override
                public void onPlayerInitializationFailed(Exception failed) {
                    if (playerEventCallback != null) {
                        playerEventCallback.onGenericError();
                    }
                    // Clears all three flags, so a later release() finds neither initializing nor
                    // initialized and skips releaseCPC.
                    readyToPlay = false;
                    initialized = false;
                    initializing = false;
                }

                @Override
                public void onVideoStop() {
                }

                @Override
                public void onNewProgram(@NonNull final String tmsId) {
                    Log2.warn("Video-Player", "[onNewProgram] #newProgram; tmsId: '%s'", tmsId);
                    if (contentPlaybackCallback == null) {
                        Log2.trace("Video-Player", "[onNewProgram] #newProgram; rejected (mContentPlaybackCallback is null)");
                        return;
                    }

                    final String channelId = videoPlayerData.getChannelId();
                    final String regionEntitlementId = videoPlayerData.getRegionEntitlementId();

                    contentPlaybackCallback.onNewProgram2(channelId, tmsId, regionEntitlementId, newPlayerData ->
                            onNewProgram2(channelId, tmsId, playerParams, adobeResourceId, newPlayerData));
                }

                // Returns Unit so it can serve as the body of the Kotlin Function1. The new data
                // is authorized together with the player params and resource id of the playback
                // that was started first.
                private Unit onNewProgram2(
                        String channelId,
                        String tmsId,
                        List params,
                        String adobeResourceId,
                        VideoPlayerData videoPlayerData
                ) {
                    Log2.verbose(
                            "Video-Player", "[onNewProgram] #newProgram; " +
                                    "channelId: '%s', tmsId: '%s', videoPlayerData: %s",
                            channelId, tmsId, videoPlayerData
                    );

                    return authorizeNewProgram(tmsId, videoPlayerData, params, adobeResourceId);
                }

                @Override
                public void onNotAuthenticated(String errorCode) {
                    // The error code is ignored; any not-authenticated result becomes
                    // onNotAuthenticated2 and clears readyToPlay.
                    if (playerEventCallback != null) {
                        playerEventCallback.onNotAuthenticated2();
                    }
                    readyToPlay = false;
                }

                @Override
                public void onAuthenticationRequested(ArrayList<CpcMVPD> arrayList) {
                }
            });
        } catch (Exception e) {
            Log2.error("Video-Player", e, "[startVideoPlayback] failed: %s", e);
            initializing = false;
        }
    }

    /**
     * getDurationSeconds divides this value by 1000, so the controller's duration is treated as
     * milliseconds.
     */
    private int getVodDuration() {
        return playerController != null ? playerController.getVodDuration() : 0;
    }

    /**
     * Dispatches by error type and sends an analytics event only when the error was handled. When
     * it returns false, no analytics event is sent, and callers leave the analytics session open.
     */
    private boolean handleAuthzError(AuthError2 error) {
        boolean handled = handleAuthzErrorByType(error);

        if (analyticsListener != null && handled) {
            analyticsListener.trackAnalyticsEvent("video",
                    new ErrorForAnalytics(
                            ErrorForAnalytics.ErrorType.VIDEO,
                            ErrorForAnalytics.ErrorSystem.CPC,
                            ErrorAnalyticsMapper.fromAuthError(error)
                    )
            );
        }

        return handled;
    }

    /**
     * Removes the pending tick and marks the loop as stopped, so a later startTimerIfNeeded starts
     * a fresh chain.
     */
    private void stopTimer() {
        Log2.verbose("Video-Player", "[stopTimer] runnableAlive: %s", runnableAlive);
        if (mainHandler != null) mainHandler.removeCallbacks(progressRunnable);
        runnableAlive = false;
    }

    /**
     * One tick in three cases. With a collection that has a current break and an ad instance, it
     * counts down against that break. Without a collection but with a placeholder break and an
     * instance, it counts down against the field. Otherwise it reports content progress.
     */
    private void updateAdTimer() {
        if (playerController == null) return;
        if (adBreakCollection != null && adBreakCollection.getCurrentAdBreak() != null && currentAdBreakInstance != null) {
            adBreakRemainingMillis -= 500;

            final AdBreak currentAdBreak = adBreakCollection.getCurrentAdBreak();

            AdBreakListener listener = null;
            if (adBreakListener != null) {
                listener = this.adBreakListener;
                listener.onAdTimerTick(adBreakRemainingMillis / 1000, currentAdBreak.getDuration(), currentAdBreakInstance.getAdIndexKey(), totalAds);
            }
        } else if (currentAdBreakInstance != null && currentAdBreak != null) {
            adBreakRemainingMillis -= 500;

            if (adBreakListener != null) {
                adBreakListener.onAdTimerTick(adBreakRemainingMillis / 1000, currentAdBreak.getDuration(), currentAdBreakInstance.getAdIndexKey(), totalAds);
            }
        } else {
            // Query playback position
            int currentTimeSeconds = (int) (playerController.getCurrentTime() / 1000f);
            // A reading of 0 is not stored, so lastPlayheadSeconds keeps the last real position
            // when the controller reports 0.
            if (currentTimeSeconds > 0) {
                lastPlayheadSeconds = currentTimeSeconds;
            }
            if (contentPlaybackCallback != null) {
                contentPlaybackCallback.onProgressUpdate(currentTimeSeconds, getDurationSeconds());
            }
        }
    }

    /**
     * Leaves adBreakActive, totalAds and the countdown as they are. Those are reset by the ad end
     * event or a cast session end.
     */
    private void resetAdState() {
        adBreakCollection = null;
        currentAdBreak = null;
        currentAdBreakInstance = null;
    }

    /**
     * Wraps updateAdTimer in a runnable that posts itself again after each tick.
     */
    private void createProgressRunnable() {
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                updateAdTimer();
                startTimer();
            }
        };
    }

    public void setSessionListener(VideoLauncher sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void setAuthKillSwitchListener(AuthKillSwitchListener authKillSwitchListener) {
        this.authKillSwitchListener = authKillSwitchListener;
    }

    /**
     * Value from the last AdsModuleData load status. It is null before one arrives or when that
     * event had no data.
     */
    public String getExperimentTemplateId() {
        return experimentTemplateId;
    }

    /**
     * Chromecast
     * <p>
     * Sets up the cast button; requires Google Play services.
     */
    public void setupChromecastButton(ViewGroup root) {
        // Does nothing without a root or a controller, on TV-like devices (where isCastEnabled is
        // true), or when Google Play services are not available. The button is built with the
        // root's own context rather than the stored one.
        if (root == null) return;
        Log2.debug("Video-Player", "[setupChromeCastButton] #ChromecastDebug; no args");
        if (playerController == null || isCastEnabled() || !isGooglePlayAvailable(context)) {
            return;
        }

        playerController.setupChromecastButton(root.getContext(), root);
    }

    public String getVariantId() {
        return variantId;
    }

    public VideoLauncher getSessionListener() {
        return sessionListener;
    }

    /**
     * The stop is tagged as an Error reason. Auth and ad state are reset, and playerStopped makes
     * a pending start or initialization stop as well. The progress timer is not touched here.
     */
    public void stop() {
        Log2.verbose("Video-Player", "[stop] playerStopped: %s", playerStopped);

        if (playerController != null) {
            playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: stop()"));
        }
        if (authManager != null) authManager.resetAuth();
        resetAdState();

        playerStopped = true;
    }

    public void trackScrubberState() {
        playerController.trackScrubberState();
    }

    /**
     * Reads the ChromecastData singleton, so it reflects the device-wide cast connection rather
     * than this instance.
     */
    public boolean isChromecastConnected2() {
        return ChromecastData.getInstance().isChromecastConnected();
    }

    /**
     * Reflects the last cast state broadcast and is true before any has arrived.
     */
    public boolean isChromecastDeviceAvailable() {
        return chromecastAvailable;
    }

    public boolean isControllerChromecastAvailable() {
        return playerController.isChromecastAvailable();
    }


    /**
     * Counts only the four playback listeners; sessionListener and authKillSwitchListener do not
     * make this true.
     */
    public boolean hasListeners() {
        return playerEventCallback != null
                || contentPlaybackCallback != null
                || adBreakListener != null
                || analyticsListener != null;
    }

    /**
     * False only when both the controller and the auth manager exist and auth is suspended.
     * Without either one, ads are allowed.
     */
    public boolean isAdsAllowed() {
        return !(playerController != null && authManager != null && authManager.isAuthSuspended());
    }

    public boolean isPlayerPlaying() {
        return playerController != null && playerController.isPlayerPlaying();
    }

    /**
     * Deprecated, but handleAuthzErrorByType still uses it to decide whether to stop the player on
     * an auth error.
     */
    @Deprecated
    public boolean isPlayerNotPaused() {
        return playerController != null && !playerController.isPaused();
    }

    public boolean isPlayingLive() {
        return playerController != null && playerController.isPlayingLive();
    }

    private boolean isReadyToPlay() {
        return readyToPlay;
    }

    /**
     * True on TV-like device types, which makes setupChromecastButton skip the cast button.
     */
    public static boolean isCastEnabled() {
        return DeviceType.getInstance().isTvLikeType();
    }

    /**
     * Case-insensitive guid match that also requires an active cast connection. A null guid, or no
     * current video, returns false.
     */
    public boolean isCurrentVideo(String guid) {
        if (guid == null) return false;
        return currentVideo != null &&
                currentVideo.getGuid() != null &&
                currentVideo.getGuid().equalsIgnoreCase(guid) &&
                isChromecastConnected2();
    }

    public void onNonLinearAdConsumed() {
        playerController.onNonLinearPauseAdConsume();
    }

    public void onNonLinearAdDismissed() {
        playerController.onNonLinearPauseAdDismiss();
    }

    /**
     * Host lifecycle pause. The player is paused only if it is playing locally and was not
     * released; a cast session keeps playing on the receiver. pausedForBackground marks that
     * onResume should resume it. The timer stops in every case.
     */
    public void onPause() {
        boolean isControllerNotPaused = playerController != null && !playerController.isPaused();
        boolean isChromeCastConnected = isChromecastConnected2();

        Log2.verbose("Video-Player", "[onPause] isControllerNotPaused: %s, isDestroyed: %s, isChromeCastConnected: %s", isControllerNotPaused, destroyed, isChromeCastConnected);
        if (isControllerNotPaused && !isChromeCastConnected && !destroyed) {
            pausedForBackground = true;
            pauseIfNotDestroyed();
        }
        stopTimer();
    }

    /**
     * Changes the player's current audio or cc track
     *
     * @param newTrack the new track that should be set
     */
    @Override
    public void changeTrack(PlayerTrack newTrack) {
        Log2.debug("Video-Player", "[changeTrack] #track; ccTrack: %s", newTrack);
        if (playerController == null) return;
        playerController.changeTrack(newTrack);
    }

    /**
     * After a background pause, the controller resumes only if it was ready to play. The ticker
     * then restarts when a Playing status or a Started progress event arrives. Otherwise it
     * restarts right away.
     */
    public void onResume() {
        Log2.verbose("Video-Player", "[onResume] isPlaybackPausedForBackground: %s", pausedForBackground);

        if (pausedForBackground) {
            pausedForBackground = false;
            if (readyToPlay) playerController.playerResume();
        } else {
            startTimerIfNeeded();
        }
    }

    /**
     * Disables or hides the currently active audio or cc track
     */
    @Override
    public void disableCc() {
        Log2.debug("Video-Player", "[disableCc] #track; no args");
        if (playerController == null) return;
        playerController.disableCc();
    }

    /**
     * User-level pause. It passes false, so nothing is sent unless readyToPlay is set.
     */
    public void pausePlayback() {
        Log2.verbose("Video-Player", "[pause] no args");

        pausePlayer(false);
    }

    /**
     * Wrapper of {@link PlayerController#playerPause(boolean)}. The last pause time is recorded here so that
     * a Playing status arriving right after the pause can be ignored.
     */
    public void pausePlayer(boolean isFromOnPause) {
        Log2.verbose("Video-Player", "[pause] isReadyToPlay: %s, isFromOnPause: %s", readyToPlay, isFromOnPause);
        // isFromOnPause bypasses the readyToPlay check, so a lifecycle pause reaches the
        // controller even before playback is marked ready. The timer stops either way.
        if ((isReadyToPlay() || isFromOnPause) && playerController != null) {
            lastPauseTimeMillis = System.currentTimeMillis();
            playerController.playerPause(isFromOnPause);
        }
        stopTimer();
    }

    /**
     * Get all of the available audio tracks for the current content.
     */
    @Override
    public List<PlayerTrack> getAudioTracks() {
        return playerController == null ? null : playerController.getAudioTracks();
    }

    /**
     * Get all of the available closed caption tracks for the current content.
     */
    @Override
    public List<PlayerTrack> getCcTracks() {
        return playerController == null ? null : playerController.getCcTracks();
    }

    /**
     * The int cast applies before the division, so this is integer division that truncates; for
     * example, 1999 ms gives 1.
     */
    public int getCurrentTimeSeconds() {
        return playerController != null ? (int) playerController.getCurrentTime() / 1000 : 0;
    }

    /**
     * For example, a controller duration of 3600000 gives 3600. Without a controller it returns
     * getDefaultVodDuration, which is then 0.
     */
    public int getDurationSeconds() {
        return playerController != null ? getVodDuration() / 1000 : getDefaultVodDuration();
    }

    /**
     * playerStopped is cleared even if play throws.
     */
    public void play() {
        Log2.verbose("Video-Player", "[play] playerStopped: %s", playerStopped);
        try {
            playerController.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        playerStopped = false;
    }

    /**
     * Starts a trial playback without going through authorizePlayback. The MVPD token comes from
     * the profile manager singleton, the external ad id is empty, and the Adobe data is empty. It
     * resets the playhead, destroyed and ad state, but leaves initializing and playerStopped as
     * they are. Exceptions are only printed.
     */
    public void playVideoWithIdmTrial(VideoPlayerData videoPlayerData,
                                      final List params) {
        lastPlayheadSeconds = 0;
        destroyed = false;
        resetAdState();

        String mvpdToken = NBCAuthManager.getInstance().getMvpdToken();

        try {
            PlaybackDataMapper.AuthData authData = new PlaybackDataMapper.AuthData(authManager.getSelectedMvpd(),
                            authManager.getServiceZip(),
                            authManager.getGeoLocation(),
                            NBCAuthManager.getInstance().hasNbcProfile()
                    );
            PlaybackDataMapper.AdobeData adobeData = new PlaybackDataMapper.AdobeData();
            PlayerData playerData = PlaybackDataMapper.createPlayerData(
                    videoPlayerData,
                    "",
                    authData,
                    adobeData,
                    params);

            playerController.playVideoWithIDMTrial(playerData, mvpdToken);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tears down only a player that is initializing or initialized. Setting destroyed and
     * playerStopped makes a later initialization success stop the player, and blocks background
     * pauses. Auth is reset in every case.
     */
    public void release() {
        Log2.debug("Video-Player", "[release] isInitializing: %s, isInitialized: %s", initializing, initialized);
        if (initializing || initialized) {

            pausedForBackground = false;
            initialized = false;
            initializing = false;
            destroyed = true;
            playerStopped = true;

            if (playerController != null) playerController.releaseCPC();

            resetAdState();
        }
        if (authManager != null) authManager.resetAuth();
    }

    /** True once release() has let go of an initializing or initialized player. */
    public boolean isReleased() {
        return destroyed;
    }

    /**
     * The timer restarts even when the controller is not resumed, so content progress keeps
     * updating while the player is paused.
     */
    public void resume() {
        Log2.verbose("Video-Player", "[resume] isReadyToPlay: %s, isPlaybackPausedForBackground: %s", readyToPlay, pausedForBackground);
        if (readyToPlay && !pausedForBackground) {
            playerController.playerResume();
        }
        startTimerIfNeeded();
    }

    public void refreshCallbacks() {
        // Callbacks are replayed only while the remove-personalization flag is on.
        if (!LaunchDarklyManager2.isPersonalizationRemoved()) {
            return;
        }
        if (playerEventCallback != null) {
            // Replays current state in a fixed order: cast ready, cast playback started, the ad
            // break collection (which may be null), the active break, then buffering.
            playerEventCallback.onCastReady();
        }
        if (contentPlaybackCallback != null) {
            contentPlaybackCallback.onCastPlaybackStarted();
        }
        if (adBreakListener != null) {
            adBreakListener.onAdBreaksUpdated(adBreakCollection);
        }
        if (adBreakActive) {
            if (adBreakListener != null) {
                adBreakListener.onAdBreakStarted(currentAdBreak);
            }
        }
        if (buffering && contentPlaybackCallback != null) {
            contentPlaybackCallback.onBuffering();
        }
    }

    public void seekTo(int timeSeconds) {
        if (playerController != null) playerController.seekToTime(timeSeconds);
    }

    /**
     * Sets the callback listeners for analytics.
     */
    public void setAnalyticsListener(AnalyticsListener2 analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    /**
     * A null context returns false. Any result other than SUCCESS, including ones the user could
     * resolve, counts as unavailable.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        return context != null &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setPlayerView(ViewGroup playerLayout, Context context) {
        if (playerController != null) {
            playerController.setPlayerView(playerLayout, context);
        }
    }

    /**
     * Exceptions are logged and not rethrown, so the host gets no signal when the sender view
     * fails.
     */
    public void setChromecastSenderPlayerView(Context context, ViewGroup layout) {
        try {
            Log2.debug("Video-Player", "[setSenderPlayerView] mController: ", playerController);

            if (playerController == null) return;
            playerController.setChromecastSenderPlayerView(context, layout);
        } catch (Exception ex) {
            Log2.error("Video-Player", "[setSenderPlayerView] Exception: ", ex);
        }
    }

    /**
     * Starts content authorization. It takes a new callback id, creates the analytics session for
     * players that are not CVSDK players, resets the lifecycle flags, and replaces
     * playbackAuthCallback. It then resets auth and sends the mapped payload. Results come back
     * through the callback, which either forwards an authorization to authorizedCallback or maps a
     * failure to playerEventCallback.
     */
    public void authorizePlayback(
            @NonNull VideoPlayerData videoPlayerData,
            PlaybackAuthController.ResultCallback resultCallback,
            OnPlaybackAuthCallback authorizedCallback
    ) {
        PerformanceTimer.Companion.start("[ExecutionTracker] authorizePlayback onPlaybackAuthorized");

        final int callbackId = requestCounter.getAndIncrement();
        Log2.debug(
                "Video-Player",
                "[authorize] #newProgram; callbackId: %s, isInitialized: %s, isInitializing: %s, videoPlayerData: %s",
                callbackId, initialized, initializing, videoPlayerData
        );

        // The analytics session is ensured before auth starts, so onError can end it with a
        // failure code.
        if (!playerController.isCVSDKPlayer()) {
            AuthMVPD mvpd = authManager.getSelectedMvpd();
            boolean mutedOnStart = playerController.isMuteOnStart();
            boolean hasNbcProfile = NBCAuthManager.getInstance().hasNbcProfile();

            ConvivaPayload convivaPayload = ConvivaPayloadFactory.createPayload(
                    context, videoPlayerData, mutedOnStart, mvpd, hasNbcProfile
            );

            playerController.ensureConvivaSessionCreated(context, convivaPayload);
        }

        // These flags are set before the request, so a stop() during authorization sets
        // playerStopped again and the later startVideoPlayback bails out.
        initializing = true;
        playerStopped = false;
        lastPlayheadSeconds = 0;
        destroyed = false;
        resetAdState();

        this.playbackAuthCallback = new PlaybackAuthController.PlaybackCallback() {

            @Override
            public void onRetry() {
                Log2.debug(
                        "Video-Player",
                        "[authorize.playbackAuthCallback] #callSign; #newProgram; #onPlaybackAuthorized; " +
                                "callbackId: %s, externalAdId: %s, resourceID: %s, jwtToken: %s",
                        callbackId, null, null, null
                );

                onAuthorized(null, null, null);
            }

            @Override
            public void onAuthorized(final String resourceId, final String jwtToken, final String externalAdId) {
                Log2.debug(
                        "Video-Player",
                        "[authorize.playbackAuthCallback] #callSign; #newProgram; #onPlaybackAuthorized; " +
                                "callbackId: %s, resourceId: '%s', jwtToken: '%s', externalAdId: '%s'",
                        callbackId, resourceId, jwtToken, externalAdId
                );

                if (videoPlayerData.getGuid().equalsIgnoreCase("Live") && contentPlaybackCallback != null) {
                    final String channelId = videoPlayerData.getChannelId();
                    final String tmsId = videoPlayerData.getAnalytics().getMetadata().getTmsId();
                    contentPlaybackCallback.onLiveChannelChanged(channelId, tmsId, externalAdId);
                    if (resultCallback != null) resultCallback.onResult(videoPlayerData.getChannelId());
                }
                PerformanceTimer.Companion.stop("[ExecutionTracker] authorizePlayback onPlaybackAuthorized");

                authorizedCallback.onPlaybackAuthorized(resourceId, jwtToken, externalAdId);
            }

            @Override
            public void onError(@NonNull AuthError2 error) {
                Log2.error(
                        "Video-Player",
                        "[authorize.playbackAuthCallback] #onAuthzError; callbackId: %s, error: %s",
                        callbackId, error
                );
                initializing = false;

                if (handleAuthzError(error)) {
                    String errorCode = error.getErrorType() != null ? error.getErrorType().toString() : AuthModule.AuthErrorCode.ErrorUnexpected.toString();
                    playerController.endConvivaSessionWithFailure(errorCode);
                }
            }

            @Override
            public void onDismissed() {
                Log2.error("Video-Player", "[authorize.playbackAuthCallback] #onInvalidToken; callbackId: %s", callbackId);
                if (playerEventCallback != null) {
                    playerEventCallback.onInvalidToken();
                }
                readyToPlay = false;
                initializing = false;
            }

            @Override
            public void onCancelled() {
                Log2.error("Video-Player", "[authorize.playbackAuthCallback] #networkError; callbackId: %s", callbackId);
                if (playerEventCallback != null) {
                    playerEventCallback.onPlaybackError();
                }
                readyToPlay = false;
                initializing = false;
            }

            @Override
            public void onException(Exception failed) {
                Log2.error(
                        "Video-Player",
                        "[authorize.playbackAuthCallback] #onPlaybackAuthorizationFailed; callbackId: %s, failed: %s",
                        callbackId, failed
                );
                if (playerEventCallback != null) {
                    playerEventCallback.onNotAuthenticated2();
                }
                readyToPlay = false;
                initializing = false;
            }

            @Override
            public void onRegCode(RegCodeObject regCodeObject) {
                Log2.debug("Video-Player", "[authorize.playbackAuthCallback] #onClientlessAuthenticationRequest; callbackId: %s", callbackId);
                initializing = false;
            }

            @Override
            public void onNotAuthenticated(String errorCode) {
                // The error code is only logged.
                Log2.trace(
                        "Video-Player",
                        "[authorize.playbackAuthCallback] #onNotAuthenticated; callbackId: %s, errorCode: %s",
                        callbackId, errorCode
                );
                // The host hears the sign-in check's answer as its user-not-authenticated event.
                if (playerEventCallback != null) {
                    playerEventCallback.onAuthKillRestore();
                }
                initializing = false;
            }

            @Override
            public void onMessage(String errorMessage) {
                Log2.trace(
                        "Video-Player",
                        "[authorize.playbackAuthCallback] #onLiveNewProgramNotAuthorized; callbackId: %s, errorMessage: %s",
                        callbackId, errorMessage
                );
                playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: onLiveNewProgramNotAuthorized"));
                initializing = false;
            }

            @Override
            public void onComplete() {
                Log2.debug("Video-Player", "[authorize.playbackAuthCallback] #onLiveNewProgramAuthorized; callbackId: %s", callbackId);
                playerController.onNewProgramTokenValidated();
                initializing = false;
            }

            @Override
            public void onMvpdList(@Nullable List<AuthMVPD> mvpdList) {
                Log2.debug("Video-Player", "[authorize.playbackAuthCallback] #onAuthenticationRequested; callbackId: %s", callbackId);
                initializing = false;
            }

            @Override
            public void onSuccess() {
                if (playerEventCallback != null) {
                    playerEventCallback.onPreFlight();
                }
            }

            @NonNull
            @Override
            public String toString() {
                return String.format("PlaybackAuthCallback(callbackId=%s)", callbackId);
            }
        };

        // Clears earlier auth state before the new request, so results for an earlier payload are
        // not carried over.
        authManager.resetAuth();

        PlaybackAuthPayload payload = PlaybackDataMapper.toPlaybackAuthPayload(videoPlayerData);
        authManager.authorizeContent(payload, VideoPlayer.this.playbackAuthCallback);
    }

    /**
     * For VOD data, the external ad id comes from the data and replaces the one from auth, even
     * when it is null; other data types keep the value from auth. For example, auth "x" with VOD
     * id "y" plays with "y".
     */
    private void authorizeAndPlayAfterAuth(
            @NonNull VideoPlayerData videoPlayerData,
            @Nullable List playerParams,
            String resourceId,
            String jwtToken,
            String externalAdId
    ) {

        Log2.debug(
                "Video-Player",
                "[authorizeAndPlay] #newProgram; resourceId: '%s', jwtToken: '%s', externalAdId: '%s'",
                resourceId, jwtToken, externalAdId
        );

        if (videoPlayerData instanceof VideoPlayerDataVod) {
            externalAdId = ((VideoPlayerDataVod) videoPlayerData).getExternalAdId();
        }

        startVideoPlayback(videoPlayerData, resourceId, jwtToken, externalAdId, playerParams);
    }

    /**
     * Same flow without a result callback.
     */
    public void authorizeAndPlay(
            @NonNull VideoPlayerData videoPlayerData,
            @Nullable List params
    ) {
        authorizeAndPlayWithCallback(videoPlayerData, params, null);
    }

    /**
     * The player is pre-initialized first so it can prepare while authorization runs. The auth
     * result is wrapped in GuardedPlaybackAuthCallback before playback starts. resultCallback only
     * fires for live content.
     */
    public void authorizeAndPlayWithCallback(
            @NonNull VideoPlayerData videoPlayerData,
            @Nullable List playerParams,
            final PlaybackAuthController.ResultCallback resultCallback
    ) {
        Log2.debug("Video-Player", "[authorizeAndPlay] #newProgram; videoPlayerData: %s", videoPlayerData);
        preInitPlayer(videoPlayerData);

        OnPlaybackAuthCallback authCallback = (resourceId, jwtToken, externalAdId) ->
                this.authorizeAndPlayAfterAuth(videoPlayerData, playerParams, resourceId, jwtToken, externalAdId);
        authorizePlayback(videoPlayerData, resultCallback, new OnPlaybackAuthCallback.GuardedPlaybackAuthCallback(authCallback));
    }

    public void setClosedCaptionEnabled(boolean enabled) {
        Log2.debug("Video-Player", "[setClosedCaptionEnabled] #track; enabled: %s", enabled);
        if (playerController != null) {
            playerController.setClosedCaptionEnabled(enabled);
            // Enabling applies the caption style built from the stored context. Disabling leaves
            // the format as it was.
            if (enabled) {
                CaptionStyleProvider captionStyleProvider = CaptionStyleProvider.create(context);
                ClosedCaptionsFormat captionFormat = captionStyleProvider.getFormat();
                playerController.setClosedCaptionFormat(captionFormat);
            }
        }
    }

    public void setPlayerEventCallback(PlayerEventCallback playerEventCallback) {
        this.playerEventCallback = playerEventCallback;
    }

    /**
     * Set the content playback callback listener.
     *
     * @param playbackCallback - the content playback callback.
     */
    public void setContentPlaybackCallback(ContentPlaybackCallback playbackCallback) {
        Log2.debug("Video-Player", "[setContentPlaybackCallback] #newProgram; contentPlaybackCallback: %s", playbackCallback);
        this.contentPlaybackCallback = playbackCallback;
    }

    public void setExpandedControlsOpen(boolean opened) {
        playerController.setIsExpandedControlsOpen(opened);
    }

    /**
     * Without a null check on the controller, unlike most other forwarders here.
     */
    public void setMuted(boolean muted) {
        if (muted) {
            playerController.mute();
        } else {
            playerController.unMute();
        }
    }

    public boolean isMuted() {
        return playerController != null && playerController.isMuted();
    }

    /**
     * Unlike pausePlayer, this ignores readyToPlay and pauses whenever a controller exists, always
     * with isFromOnPause set to false.
     */
    public void forcePause() {
        Log2.verbose("Video-Player", "[forcePause] no args");

        if (playerController != null) {
            lastPauseTimeMillis = System.currentTimeMillis();
            playerController.playerPause(false);
        }
        stopTimer();
    }

    /**
     * Registers thirteen receivers with the app-local LocalBroadcastManager, each filtering on an
     * enum-derived action string: toString() for the player events and name() for the auth events.
     * Deliveries from this manager are dispatched on the main thread.
     */
    private void registerBroadcastReceivers() {
        try{Logger.logDebug("VideoPlayer", "registerBroadcastReceivers");

            LocalBroadcastManager.getInstance(context).
                    registerReceiver(contentLoadStatusReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPContentLoadStatus.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(playbackStatusReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPPlaybackStatus.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(progressReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPPlaybackProgressObserver.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(adReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPAdObserver.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(errorReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPErrorObserver.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(mediaMetadataReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPChromecastMediaMetadata.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(chromecastSessionReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPChromecastSession.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(chromecastStateReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPChromecastState.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(authBroadcastReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPAuthenticationObserver.toString()));
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(contentTypeReceiver,
                            new IntentFilter(CloudpathShared.CPEventType.CPContentType.toString()));
            LocalBroadcastManager.getInstance(context).
                registerReceiver(audienceManagerReceiver, new IntentFilter(CloudpathShared.CPEventType.CPAudienceManagerEvent.toString()));
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(authStateReceiver, new IntentFilter(AuthModule.AuthEventType.AuthStateObserver.name()));
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(authErrorReceiver, new IntentFilter(AuthModule.AuthEventType.ErrorObserver.name()));
        } catch (Exception e) {
        }
    }

    /**
     * Maps load statuses to host events. Ready reports the auth manager's playback position,
     * PlayerReady reports initialization, and ChromeCastReady resets the playhead and arms
     * pendingChromecastStart. All three mark the player initialized. AdsModuleData copies the
     * three experiment ids.
     */
    private BroadcastReceiver contentLoadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getTypedExtra requires an exact class match, so a missing or differently typed extra
            // gives null and the receiver returns.
            CloudpathShared.CPContentLoadStatus contentLoadStatus = getTypedExtra(intent, CloudpathShared.CPContentLoadStatus.class, CloudpathShared.CPEventType.CPContentLoadStatus.toString());
            Log2.verbose("Video-Player", "[mContentLoadStatus.onReceive] contentLoadStatus: %s", contentLoadStatus);
            if (contentLoadStatus == null) return;
            switch (contentLoadStatus) {
                case CPContentLoadStatusReady:
                    ErrorLogger.debug("ChromecastDebug mContentLoadStatus CPContentLoadStatusReady");
                    if (playerEventCallback != null) {
                        playerEventCallback.onPlaybackPosition(authManager.getPlaybackPosition());
                    }
                    initialized = true;
                    initializing = false;
                    break;
                case CPContentLoadStatusPlayerReady:
                    ErrorLogger.debug("ChromecastDebug mContentLoadStatus CPContentLoadStatusPlayerReady");
                    if (playerEventCallback != null) {
                        playerEventCallback.onPlayerInitialized();
                    }
                    initialized = true;
                    initializing = false;
                    break;
                case CPContentLoadStatusChromeCastReady:
                    ErrorLogger.debug("ChromecastDebug mContentLoadStatus CPContentLoadStatusChromeCastReady");
                    lastPlayheadSeconds = 0;
                    if (playerEventCallback != null) {
                        pendingChromecastStart = true;
                        playerEventCallback.onCastReady();
                    }

                    initialized = true;
                    initializing = false;
                    break;
                case CPContentLoadStatusAdsModuleData:
                    // getTypedExtra returned a value, so extras are known to be present here.
                    Serializable serializableData = intent.getExtras().getSerializable("data");
                    if (serializableData != null) {
                        // Ids missing from the map are stored as null.
                        HashMap<String, String> hashMap = (HashMap<String, String>) serializableData;
                        audienceId = hashMap.get("Audience ID");
                        experimentTemplateId = hashMap.get("Experiment Template ID");
                        variantId = hashMap.get("Variant ID");
                    } else {
                        audienceId = null;
                        experimentTemplateId = null;
                        variantId = null;
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles player errors only while a playerEventCallback is set; without one, even the
     * analytics session end and the analytics event are skipped. A CloudpathError ends the
     * analytics session, clears the guid failure, tracks analytics and then picks a host event by
     * error type. Any other payload becomes a generic error.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (playerEventCallback == null || extras == null) return;
            Serializable serializableError = extras.getSerializable("data");
            Log2.error("Video-Player", "[mErrorObserver.onReceive] #xy; serializableError: %s", serializableError);
            if (serializableError instanceof CloudpathError) {
                CloudpathError cpError = (CloudpathError) serializableError;
                String errorCodeString = cpError.getErrorType().toString();
                playerController.endConvivaSessionWithFailure(errorCodeString);
                authManager.clearGuidFailure(cpError.getGuid());
                // Concurrency errors are attributed to the ADOBE system; all other errors to CPC.
                ErrorForAnalytics.ErrorSystem errorSystem = cpError.getErrorFeature() == CloudpathShared.CPErrorFeature.Concurrency
                        ? ErrorForAnalytics.ErrorSystem.ADOBE : ErrorForAnalytics.ErrorSystem.CPC;
                if (analyticsListener != null) {
                    analyticsListener.trackAnalyticsEvent("video",
                            new ErrorForAnalytics(
                                    ErrorForAnalytics.ErrorType.VIDEO,
                                    errorSystem,
                                    ErrorAnalyticsMapper.fromCloudpathError(cpError)
                            )
                    );
                }
                String errorTitle = null;
                String errorMessage = null;
                switch (cpError.getErrorType()) {

                    /* Init Player Errors */

                    case PlayerErrorNullContext:
                    case PlayerErrorNullSecret:
                    case PlayerErrorNullChannel:
                    case PlayerErrorNullAppKey:
                    case PlayerErrorUnexpectedPayload:
                    case PlayerInitializationException:
                    case PlayerViewNull:
                    case PlayerPlayNullException:

                    case CloudPathErrorMPX:
                    case CloudpathErrorVideoLoadPlayback:
                    case CloudpathErrorVideoPlayback:

                    /* ExoPlayer Errors */

                    case ExoPlayerExoPlaybackUndefinedException:
                    case ExoPlayerOutOfMemoryException:
                    case ExoPlayerRemoteException:
                    case ExoPlayerUnexpectedException:
                    case ExoPlayerRendererException:
                    case ExoPlayerMediaSourceException:
                    case ExoPlayerGenericException:

                    case PlayMakerErred:
                    case PlayMakerFatallyErred:
                        // Every init, load and player-engine error above ends here: a playback
                        // error, and the player is no longer ready.
                        playerEventCallback.onPlaybackError();
                        readyToPlay = false;
                        break;

                    // A live stream gets an error dialog with just the analytics code; VOD gets an
                    // auth error that carries the description.
                    case CloudpathErrorInitializationFailure: {
                        String message = cpError.getErrorDescription();
                        String omnitureCode = cpError.getErrorOmnitureCode().toString();
                        if (isPlayingLive()) {
                            playerEventCallback.showErrorDialog(null, omnitureCode);
                        } else {
                            playerEventCallback.showAuthError(null, message, omnitureCode);
                        }
                        readyToPlay = false;
                        break;
                    }

                    /* Authorization Errors */

                    case CloudpathErrorTokenRequestFailedParentalRestriction:
                    case CloudPathErrorAuthorization:
                    case CloudpathErrorServiceZipNotAvailable: {
                        // The error text may be overridden by the error config
                        LinkedTreeMap config = getErrorConfigMap(extras);
                        String omnitureCode = cpError.getErrorOmnitureCode().toString();
                        if (config != null) {
                            // Gson parses JSON numbers as Double. A useAdobeDesc value of 0 uses
                            // the config's title and body; any other value, or a missing key, uses
                            // the error description with a null title. For example, {useAdobeDesc:
                            // 0, title: "T", body: "B"} shows ("T", "B", code).
                            boolean usesAdobeDesc = config.containsKey("useAdobeDesc") && (Double) config.get("useAdobeDesc") == 0;
                            if (usesAdobeDesc) {
                                errorTitle = (String) config.get("title");
                                errorMessage = (String) config.get("body");
                            } else {
                                errorMessage = cpError.getErrorDescription();
                            }
                        } else {
                            errorMessage = cpError.getErrorDescription();
                        }
                        playerEventCallback.showAuthError(errorTitle, errorMessage, omnitureCode);
                        readyToPlay = false;
                        break;
                    }

                    case SkyPlayerLemonadeExpiredPid:
                        // readyToPlay stays as it is for this case and the two below.
                        playerEventCallback.onExpiredPid();
                        break;

                    case CloudpathErrorMetaDataNotAvailable:
                        playerEventCallback.onMetadataUnavailable();
                        break;

                    case CloudpathErrorVideoLoadFailure:
                        playerEventCallback.onGenericError();
                        break;

                    /* *** Region Blocked Errors *** */

                    case CloudpathErrorGeoZipNotRecognized:
                    case CloudpathErrorRetransStationRights:
                    case CloudpathErrorServiceZipNotRecognized:
                    case CloudpathErrorServiceZipBlank:
                    case CloudpathErrorRetransMVPDNotAvailableBlacklist:
                    case CloudpathErrorRetransUserMVPDBlacklisted:
                    case CloudpathErrorRetransChannelRights:
                    case CloudpathErrorRetransMVPDNotAvailableWhitelist:
                        // Every region and rights error shows the zip-blocked state and stops
                        // counting the player as ready.
                        playerEventCallback.onZipBlocked();
                        readyToPlay = false;
                        break;

                    case CloudpathErrorStreamingUserMVPDBlacklisted:
                        // Shown with all-null arguments, so the host supplies its own text.
                        playerEventCallback.showAuthError(null, null, null);
                        break;

                    default:

                        playerEventCallback.onGenericError();
                        readyToPlay = false;
                        break;
                }
            } else {
                ErrorLogger.error("Unknown type of Error coming from CPC");
                if (serializableError instanceof Throwable) {
                    ErrorLogger.error((Throwable) serializableError);
                }
                playerEventCallback.onGenericError();
                readyToPlay = false;
            }
        }
    };

    /**
     * Playing marks the player ready, restarts the ticker and notifies analytics. Paused only
     * notifies analytics; the pause methods already stopped the ticker and readyToPlay stays set.
     * Stopped clears readyToPlay. The caption events pass the language found under "data".
     */
    private BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            if (!(extras.get(CloudpathShared.CPEventType.CPPlaybackStatus.toString()) instanceof CloudpathShared.CPPlaybackStatus)) {
                return;
            }
            CloudpathShared.CPPlaybackStatus playbackStatus = (CloudpathShared.CPPlaybackStatus) extras.get(CloudpathShared.CPEventType.CPPlaybackStatus.toString());
            if (playbackStatus == null) return;
            Log2.verbose("Video-Player", "[mPlaybackStatus.onReceive] getPlaybackBackStatus: %s", playbackStatus);
            switch (playbackStatus) {
                case CPPlaybackStatusPlaying:
                    // For example, a pause at 1000 ms followed by Playing at 1150 ms gives 150,
                    // which is ignored; Playing at 1250 ms is accepted.
                    if (System.currentTimeMillis() - lastPauseTimeMillis < 200) {
                        // Ignore a Playing status that arrives right after a pause
                        Log2.debug("Video-Player", "[mPlaybackStatus.onReceive] playbackDebug ignoring status Playing");
                        break;
                    }
                    if (analyticsListener != null) analyticsListener.onPlaybackResumed();
                    readyToPlay = true;
                    startTimerIfNeeded();
                    break;
                case CPPlaybackStatusPaused:
                    Log2.debug("Video-Player", "[mPlaybackStatus.onReceive] playbackDebug received status Paused (ignoring)");

                    if (analyticsListener != null) analyticsListener.onPlaybackPaused();
                    break;
                case CPPlaybackStatusStopped:
                    readyToPlay = false;
                    break;
                case CPPlaybackStatusCaptionsOn:
                    String language = extras.getString("data");
                    if (analyticsListener != null) analyticsListener.onCaptionsOn(language);
                    break;
                case CPPlaybackStatusCaptionsOff:
                    if (analyticsListener != null) analyticsListener.onCaptionsOff();
                    break;
                default:
            }
        }
    };

    private BroadcastReceiver adReceiver = new BroadcastReceiver() {
        // Requires currentAdBreak to be set and the duration and count keys to be present as
        // Integers. It also updates the shared totalAds. A missing "branelioAd" value counts as
        // false.
        private void applyAdPodData(Map map) {
            int adPodDuration = (Integer) map.get("CPAdPodDurationKey");
            totalAds = (Integer) map.get("CPNumAdsKey");
            currentAdBreak.setTotalAds(totalAds);
            currentAdBreak.setDuration(adPodDuration);
            currentAdBreak.setAdType((String) map.get("CPAdBreakTypeKey"));
            currentAdBreak.setIsBranelioAd(map.get("branelioAd") != null && (Boolean) map.get("branelioAd"));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            if (!(extras.get(CloudpathShared.CPEventType.CPAdObserver.toString()) instanceof CloudpathShared.CPAdObserver)) {
                return;
            }
            CloudpathShared.CPAdObserver adBreakObserver = (CloudpathShared.CPAdObserver) extras.get(CloudpathShared.CPEventType.CPAdObserver.toString());
            if (adBreakObserver == null) return;
            Log2.verbose("Video-Player", "[mAdObserver.onReceive] adBreakObserver: %s", adBreakObserver);
            switch (adBreakObserver) {
                // The positions arrive as a double[] under CPAdPositionsKey. The first event
                // builds the collection with the current duration; later events rebuild the breaks
                // in place.
                case CPAdObserverAdPoints:
                    HashMap<String, double[]> adPositionsMap = (HashMap<String, double[]>) extras.getSerializable("data");
                    double[] adptsArray = adPositionsMap.get("CPAdPositionsKey");
                    if (adBreakCollection == null) {
                        adBreakCollection = new AdBreakCollection(adptsArray, getVodDuration());
                    } else {
                        adBreakCollection.setupAdBreaks(adptsArray);
                    }
                    if (adBreakListener != null) {
                        adBreakListener.onAdBreaksUpdated(adBreakCollection);
                        // Consumed only while a listener is set, casting is active, and breaks
                        // exist. Position 0 with a first break at 0 percent means the cast began
                        // in a pre-roll, so that break starts; otherwise onAdBreakEnded(null)
                        // tells the listener no break is running.
                        if (pendingChromecastStart && isChromecastConnected2() &&
                                adBreakCollection != null && adBreakCollection.getAdBreaks().size() > 0) {
                            pendingChromecastStart = false;
                            if (getCurrentTimeSeconds() == 0 && adBreakCollection.getAdBreaks().get(0).getStartPercentage() == 0) {
                                adBreakActive = true;
                                adBreakListener.onAdBreakStarted(adBreakCollection.getAdBreaks().get(0));
                            } else {
                                adBreakActive = false;
                                adBreakListener.onAdBreakEnded(null);
                            }

                        }
                    }
                    break;
                // Marks an ad break as active and the player as ready. With a collection, it
                // refreshes break timing from the current duration and picks the break at the
                // current second; the pod data and countdown apply only when a break is found and
                // data is present. The listener may then get null.
                case CPAdObserverAdBreak:
                    adBreakActive = true;
                    readyToPlay = true;

                    final Serializable dataInfo = extras.getSerializable("data");
                    Log2.verbose("Video-Player", "[mAdObserver.onReceive] #CPAdObserverAdBreak; dataInfo: %s", dataInfo);
                    if (adBreakCollection != null) {
                        adBreakCollection.setVodDurationForAdBreaks(getVodDuration());
                        currentAdBreak = adBreakCollection.getAdBreakForTime(getCurrentTimeSeconds());
                        if (currentAdBreak != null && dataInfo != null) {
                            applyAdPodData((Map) dataInfo);
                            adBreakCollection.setCurrentAdBreak(currentAdBreak);
                            setAdBreakDuration(currentAdBreak);
                        }
                    } else {
                        // No ad points arrived, so a placeholder break is created and filled from
                        // the pod data.
                        currentAdBreak = new AdBreak(0.0, 0);
                        applyAdPodData((Map) dataInfo);
                        setAdBreakDuration(currentAdBreak);
                    }

                    if (adBreakListener != null) adBreakListener.onAdBreakStarted(currentAdBreak);
                    // Starts the ticker so the countdown runs during the break.
                    startTimerIfNeeded();
                    break;
                // Clears the active break. Without a collection, the break handed to the listener
                // is rebuilt from the event map, with a duration and count of 0 when keys are
                // missing, or it is null when there is no map. With a collection, its current
                // break is marked watched and then cleared.
                case CPAdObserverAdBreakEnded:
                    adBreakActive = false;
                    currentAdBreak = null;
                    AdBreak breakTemp = adBreakCollection != null ? adBreakCollection.getCurrentAdBreak() : null;

                    if (adBreakCollection == null) {
                        final Map playerDataMap = (Map) extras.getSerializable("data");
                        if (playerDataMap != null) {
                            int adPodDuration = playerDataMap.containsKey("CPAdPodDurationKey") ? (int) playerDataMap.get("CPAdPodDurationKey") : 0;
                            breakTemp = new AdBreak(0.0, adPodDuration);
                            totalAds = playerDataMap.containsKey("CPNumAdsKey") ? (int) playerDataMap.get("CPNumAdsKey") : 0;
                            breakTemp.setTotalAds(totalAds);
                            breakTemp.setAdType((String) playerDataMap.get("CPAdBreakTypeKey"));
                            breakTemp.setIsBranelioAd(playerDataMap.get("branelioAd") != null && (Boolean) playerDataMap.get("branelioAd"));
                        }
                    }

                    if (adBreakListener != null) adBreakListener.onAdBreakEnded(breakTemp);
                    if (adBreakCollection != null) {
                        if (adBreakCollection.getCurrentAdBreak() != null) {
                            adBreakCollection.getCurrentAdBreak().setWatched(true);
                        }
                        adBreakCollection.setCurrentAdBreak(null);
                    }
                    adIndex = 0;
                    break;
                // Each ad in a pod replaces currentAdBreakInstance. The start time is taken on
                // arrival. The tracking URL stays null unless its key is present, and the flag
                // needs its key, a non-null value and true.
                case CPAdObserverAdBreakInstance:
                    Serializable serializableData = extras.getSerializable("data");
                    if (serializableData != null) {
                        HashMap<String, ?> playerDataMap1 = (HashMap<String, ?>) serializableData;
                        adIndex = (Integer) playerDataMap1.get("CPAdIndexKey");
                        adUrl = (String) playerDataMap1.get("CPAdURL");
                        adName = (String) playerDataMap1.get("CPAdName");
                        adId = (String) playerDataMap1.get("CPAdIdKey");
                        adDurationSeconds = (Integer) playerDataMap1.get("CPAdDurationKey");
                        adStartTimeMillis = Calendar.getInstance().getTimeInMillis();
                        adTrackingUrl = null;
                        adBranelio = playerDataMap1.containsKey("branelioAd") && playerDataMap1.get("branelioAd") != null && (Boolean) playerDataMap1.get("branelioAd");
                        if (playerDataMap1.containsKey("CPADTrackingURL")) {
                            adTrackingUrl = (String) playerDataMap1.get("CPADTrackingURL");
                        }
                        currentAdBreakInstance = new AdBreakInstance(adIndex, adUrl, adId, adDurationSeconds, adStartTimeMillis, adTrackingUrl, adBranelio, adName);
                        if (adBreakListener != null) adBreakListener.onAdStarted(currentAdBreakInstance);
                    }
                    break;
                case CPAdObserverAdBreakInstanceEnded:
                    // The instance stays set after it ends, so the ad branch of updateAdTimer
                    // keeps counting until the break clears.
                    if (currentAdBreakInstance != null) {
                        currentAdBreakInstance.setEndTime(Calendar.getInstance().getTimeInMillis());
                        if (adBreakListener != null) adBreakListener.onAdEnded(currentAdBreakInstance);
                    }
                    break;
                case CPAdObserverMicrositeOpen:
                    if (adBreakListener != null) adBreakListener.onMicrositeOpened();
                    break;
                case CPAdObserverMicrositeClose:
                    if (adBreakListener != null) adBreakListener.onMicrositeClosed();
                    break;
                case CPAdObserverPauseAdShow:
                    // When the pause-ads feature flag is off, the event is dropped. Only a String
                    // payload is forwarded.
                    if (!LaunchDarklyManager2.isPauseAdsEnabled()) break;
                    if (adBreakListener != null) {
                        Serializable pauseAdData = extras.getSerializable("data");
                        if (pauseAdData instanceof String) {
                            adBreakListener.onPauseAdShown((String) pauseAdData);
                        }
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Started and FirstFrame both end buffering and announce the start, choosing the cast or local
     * variant. Only Started also starts the ticker and marks the player ready. Buffering stops the
     * ticker until playback starts again, and the kill switch events go to their listener.
     */
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (!(extras.get(CloudpathShared.CPEventType.CPPlaybackProgressObserver.toString()) instanceof CloudpathShared.CPPlaybackProgressObserver)) {
                return;
            }
            CloudpathShared.CPPlaybackProgressObserver playbackProgressObserver = (CloudpathShared.CPPlaybackProgressObserver) extras.get(CloudpathShared.CPEventType.CPPlaybackProgressObserver.toString());
            if (playbackProgressObserver == null) {
                return;
            }
            Log2.verbose("Video-Player", "[mPlaybackProgressObserver.onReceive] #authKill; getPlaybackProgressObserver: %s", playbackProgressObserver);
            switch (playbackProgressObserver) {
                case CPPlaybackProgressObserverStarted:
                    if (contentPlaybackCallback != null) {
                        if (buffering) {
                            PerformanceTimer.Companion.stop("[ExecutionTracker] VideoPlayer buffering");
                            contentPlaybackCallback.onBufferingEnded();
                        }
                        buffering = false;
                        if (!VideoPlayer.this.isChromecastConnected2()) {
                            contentPlaybackCallback.onPlaybackStarted();
                        } else {
                            contentPlaybackCallback.onCastPlaybackStarted();
                        }
                    }
                    startTimerIfNeeded();
                    readyToPlay = true;
                    break;
                case CPPlaybackProgressObserverFirstFrame:
                    // Closes the timing that startVideoPlayback opened, so the measurement spans
                    // from the start request to the first rendered frame.
                    PerformanceTimer.Companion.stop("[ExecutionTracker] start video playback");
                    if (contentPlaybackCallback != null) {
                        if (buffering) {
                            PerformanceTimer.Companion.stop("[ExecutionTracker] VideoPlayer buffering");
                            contentPlaybackCallback.onBufferingEnded();
                        }

                        buffering = false;
                        if (!VideoPlayer.this.isChromecastConnected2()) {
                            contentPlaybackCallback.onPlaybackStarted();
                        } else {
                            contentPlaybackCallback.onCastPlaybackStarted();
                        }
                    }
                    break;
                case CPPlaybackProgressObserverReachedTheEnd:
                    // Suppressed only for live content playing locally; VOD, and anything being
                    // cast, reports the end.
                    if (contentPlaybackCallback != null &&
                            !(VideoPlayer.this.isPlayingLive() && !VideoPlayer.this.isChromecastConnected2())) {
                        contentPlaybackCallback.onReachedEnd();
                    }
                    break;
                case CPPlaybackProgressObserverBuffering:
                    PerformanceTimer.Companion.start("[ExecutionTracker] VideoPlayer buffering");
                    buffering = true;

                    if (contentPlaybackCallback != null) {
                        contentPlaybackCallback.onBuffering();
                    }
                    stopTimer();
                    break;
                case CPPlaybackProgressObserverEndCard:
                    if (contentPlaybackCallback != null) {
                        contentPlaybackCallback.onEndCardShown();
                    }
                    break;
                case CPPlaybackProgressObserverAuthKillSwitchOn:
                    if (authKillSwitchListener != null) {
                        authKillSwitchListener.onAuthKillSwitchOn();
                    }
                    break;
                case CPPlaybackProgressObserverAuthKillSwitchOff:
                    if (authKillSwitchListener != null) {
                        authKillSwitchListener.onAuthKillSwitchOff();
                    }

                    // After the kill switch turns off, a paused player asks the host to restart.
                    if (playerController != null && playerController.isPaused()) {
                        restartProcessIfNeeded();
                    }
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Handles auth states. PreFlight pushes the authorized and unauthorized resource lists to the
     * player view and then calls the current auth callback's onSuccess. Turning the kill switch
     * off pauses a playing player and may ask the host to restart.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AuthModule.AuthStatus authStatusMessage = getTypedExtra(intent, AuthModule.AuthStatus.class, AuthModule.AuthEventType.AuthStateObserver.toString());
            Log2.verbose("Video-Player", "[authStateObserver.onReceive] #authKill; #newProgram; authStateMessage: %s", authStatusMessage);
            if (authStatusMessage == null) {
                return;
            }

            switch (authStatusMessage) {
                case AuthKillSwitchOn:
                    if (authKillSwitchListener != null) {
                        authKillSwitchListener.onAuthKillSwitchOn();
                    }
                    break;
                case PreFlight: {
                    final Bundle extras = intent.getExtras();
                    if (extras == null) {
                        // A return inside the switch leaves onReceive, so missing data skips the
                        // callback.
                        return;
                    }
                    Map responseData = (Map) extras.getSerializable("data");
                    Log2.verbose("Video-Player", "[authBroadcastReceiver.onReceive] map: %s", responseData);
                    if (responseData == null) {
                        return;
                    }
                    List<String> authResources = (List<String>) responseData.get("authResources");
                    sendAuthorizedResources(authResources);
                    List<String> notAuthResources = (List<String>) responseData.get("notAuthResources");
                    sendNotAuthorizedResources(notAuthResources);

                    if (playbackAuthCallback != null) {
                        playbackAuthCallback.onSuccess();
                    }
                    break;
                }
                case AuthKillSwitchOff:
                    if (authKillSwitchListener != null) {
                        authKillSwitchListener.onAuthKillSwitchOff();
                    }

                    // Calls the controller without a null check. A playing player is paused first,
                    // so the restart begins from a paused state.
                    if (playerController.isPaused() || playerController.isPlayerPlaying()) {
                        if (playerController.isPlayerPlaying()) {
                            pausePlayback();
                        }
                        restartProcessIfNeeded();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The AuthErrorCode extra only has to be present and is logged; the decision uses the
     * AuthError2 stored under "data". The analytics session ends only for handled errors.
     */
    private BroadcastReceiver authErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() == null) return;
            AuthModule.AuthErrorCode errorCode = getTypedExtra(intent, AuthModule.AuthErrorCode.class, AuthModule.AuthEventType.ErrorObserver.toString());
            Log2.verbose("Video-Player", "[authErrorObserver.onReceive] #xy; errorObserver: %s", errorCode);
            if (errorCode == null) return;
            Serializable serializableError = intent.getExtras().getSerializable("data");
            Log2.error("Video-Player", "[authErrorObserver.onReceive] #xy; serializableError: %s", serializableError);
            if (serializableError instanceof AuthError2) {
                AuthError2 authError = (AuthError2) serializableError;
                if (handleAuthzError(authError)) {
                    String errorCodeString = authError.getErrorType() != null ? authError.getErrorType().toString() : AuthModule.AuthErrorCode.ErrorUnexpected.toString();
                    playerController.endConvivaSessionWithFailure(errorCodeString);
                }
            }
        }
    };

    /**
     * Runs when cast metadata names a new guid (case-insensitive). It builds a cast Video with
     * that guid, title and poster. Live content keeps the real guid for analytics but stores
     * "Live" as its guid. VOD content loads the full video in the background. Listeners and the
     * event bus get the built Video right away.
     */
    private BroadcastReceiver mediaMetadataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap hashMap = (HashMap) intent.getExtras().getSerializable("data");
            String guid = (String) hashMap.get("video");

            if (currentVideo == null || !currentVideo.getGuid().equalsIgnoreCase(guid)) {
                currentVideo = new Video();
                currentVideo.setChromeCast(true);
                currentVideo.setGuid(guid);
                currentVideo.setAnalyticsGuid(guid);
                currentVideo.setTitle((String) hashMap.get("title"));
                currentVideo.setImage((String) hashMap.get("poster"));
                // "isLive" is compared as the string "true", so a missing key here ends in a
                // NullPointerException.
                if (hashMap.get("isLive").equals("true")) {
                    currentVideo.setGuid("Live");
                } else {
                    JsonApiListFetcher jsonApiListFetcher = new JsonApiListFetcher(context);
                    jsonApiListFetcher.loadVideos(currentVideo.getGuid(), new VideoListLoader.Callback() {
                        @Override
                        public void onSuccess(@Nullable List<? extends Video> list) {
                            // The loaded video replaces currentVideo only while one is still set,
                            // and no listener or bus event is sent for the replacement.
                            if (list != null && list.size() > 0 && currentVideo != null) {
                                currentVideo = list.get(0);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }

                if (playerEventCallback != null) {
                    playerEventCallback.onVideoMetadataLoaded(currentVideo);
                }
                EventManager.getBus().post(new VideoChangedEvent(currentVideo));
            }
        }
    };

    /**
     * Starting notifies the host and marks the cast session active in auth. Ending stops playback,
     * which also resets auth. Ended marks it inactive, sends a close event and clears playhead,
     * video and ad state. A device name is picked up from the data for any session event.
     */
    private BroadcastReceiver chromecastSessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            CloudpathShared.CPChromecastSession chromecastSession = (CloudpathShared.CPChromecastSession) extras.get(CloudpathShared.CPEventType.CPChromecastSession.toString());
            switch (chromecastSession) {
                case CPChromecastStateSessionStarting:
                    if (playerEventCallback != null) {
                        playerEventCallback.onCastSessionStarting();
                    }
                    authManager.setCastSessionActive(true);
                    break;
                case CPChromecastStateSessionEnding:
                    stop();
                    break;
                case CPChromecastStateSessionEnded:
                    authManager.setCastSessionActive(false);
                    // Must run before currentVideo is cleared, because the close event is built
                    // from it.
                    sendCloseEventIfPlaying();
                    lastPlayheadSeconds = 0;
                    currentVideo = null;
                    adBreakActive = false;
                    currentAdBreak = null;
                    break;
                default:
                    break;
            }

            Serializable data = extras.getSerializable("data");
            if (data != null) {
                HashMap<String, String> hashMap = (HashMap<String, String>) data;
                if (hashMap.containsKey("Device Name")) {
                    castDeviceName = hashMap.get("Device Name");
                }
            }
        }
    };

    /**
     * Sends the close only for VOD that was ready to play, through getSessionListener(), then asks
     * the feature-flag manager to fetch audience ids.
     */
    private void sendCloseEventIfPlaying() {
        if (readyToPlay && currentVideo != null && !isPlayingLive()) {
            getSessionListener().launchVideoItem(currentVideo, context, "Close", Boolean.TRUE, null);
            LaunchDarklyManager2.fetchAudienceIdsIfNeeded();
        }
    }

    /**
     * Any state other than NoDeviceAvailable counts as available. The bus event is posted on every
     * broadcast, even when the value did not change.
     */
    private BroadcastReceiver chromecastStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (!(extras.get(CloudpathShared.CPEventType.CPChromecastState.toString()) instanceof CloudpathShared.CPChromecastState)) {
                return;
            }
            CloudpathShared.CPChromecastState chromecastState = (CloudpathShared.CPChromecastState) extras.get(CloudpathShared.CPEventType.CPChromecastState.toString());
            if (chromecastState == null) {
                return;
            }
            chromecastAvailable = chromecastState != CloudpathShared.CPChromecastState.CPChromecastStateNoDeviceAvailable;
            EventManager.getBus().post(new ChromecastAvailableEvent(chromecastAvailable));
        }
    };

    /**
     * Validates the content type and only logs it.
     */
    private BroadcastReceiver contentTypeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (!(extras.get(CloudpathShared.CPEventType.CPContentType.toString()) instanceof CloudpathShared.CPContentType)) {
                return;
            }
            Log2.verbose("Video-Player", "[mCPContentType.onReceive] cpContentType: %s",
                    (CloudpathShared.CPContentType) extras.get(CloudpathShared.CPEventType.CPContentType.toString()));
        }
    };

    /**
     * Same resource split as the PreFlight auth state, without calling any callback. A null list
     * is passed on as null.
     */
    private BroadcastReceiver authBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            Map responseData = (Map<String, Object>) extras.getSerializable("data");
            Log2.verbose("Video-Player", "[authBroadcastReceiver.onReceive] map: %s", responseData);
            if (responseData == null) return;

            List<String> authResources = (List<String>) responseData.get("authResources");
            sendAuthorizedResources(authResources);

            List<String> notAuthResources = (List<String>) responseData.get("notAuthResources");
            sendNotAuthorizedResources(notAuthResources);

        }
    };

    private void sendAuthorizedResources(List<String> resources) {
        CloudPathManager.getInstance().getPlayerView().setAuthorizedResources(resources);
    }

    /**
     * Acts only on the CP_AUDIENCE_MANAGER event with a Map payload. The auth manager is
     * re-created if needed before the ids stored under "dpId" and "dpUuid", and the metadata map
     * under "data", are passed on.
     */
    private BroadcastReceiver audienceManagerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (!(extras.get(CloudpathShared.CPEventType.CPAudienceManagerEvent.toString()) instanceof CloudpathShared.CPAudienceManager)) {
                return;
            }
            CloudpathShared.CPAudienceManager audienceManager = (CloudpathShared.CPAudienceManager) extras.get(CloudpathShared.CPEventType.CPAudienceManagerEvent.toString());
            Log2.verbose("Video-Player", "[CpAudienceManager.onReceive] event: %s", audienceManager);
            if (audienceManager == null) {
                return;
            }
            if (audienceManager == CloudpathShared.CPAudienceManager.CP_AUDIENCE_MANAGER) {
                if (authManager == null) return;
                Serializable data = extras.getSerializable("data");
                if (data instanceof Map) {
                    Map<String, Object> storedData = (Map<String, Object>) data;
                    String storedDpid = (String) storedData.get("dpId");
                    String storedDPUUID = (String) storedData.get("dpUuid");
                    Map<String, String> nielsenMetaData = (Map<String, String>) storedData.get("data");
                    CloudPathManager.getInstance().reinitAuthManagerIfNeeded();
                    authManager.updateAudienceData(nielsenMetaData, storedDpid, storedDPUUID);
                }
            }
        }
    };

    /**
     * Returns the extra only when its runtime class equals type exactly. Subclasses, and enum
     * constants that have their own class bodies, give null, as do missing extras or keys.
     */
    private <T> T getTypedExtra(Intent intent, Class<T> type, String key) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }

        Object typedObject = extras.get(key);
        if (typedObject == null) {
            return null;
        }
        if (typedObject.getClass() != type) {
            return null;
        }
        return (T) typedObject;
    }

    public void setAdBreakListener(AdBreakListener listener) {
        adBreakListener = listener;
    }

    /**
     * Host sink for lifecycle, error and cast events. Every call site in this class checks it for
     * null first, so an unset callback just drops the event.
     */
    public interface PlayerEventCallback {
        void onPlayerInitialized();

        void onPlaybackPosition(long position);

        void onVideoMetadataLoaded(Video video);

        void onCastSessionStarting();

        void onInvalidToken();

        void onExpiredPid();

        /**
         * Callers pass the message text as the second argument; any of the three may be null.
         */
        void showAuthError(String title, String errorTitle, String omnitureCode);

        void showErrorDialog(String title, String omnitureCode);

        void onGeoZipUnrecognized(String description);

        void onLocationUnavailable();

        void onMetadataUnavailable();

        void onPlaybackError();

        void onGenericError();

        void onZipBlocked();

        void onNotAuthenticated2();

        void onPreFlight();

        /**
         * Called both when the kill switch turns off while the player view reports it off, and
         * when an authorization ends as not authenticated.
         */
        void onAuthKillRestore();

        void onPlayerReady();

        void onCastReady();
    }

    public interface ContentPlaybackCallback {
        void onPlaybackStarted();

        /**
         * Both values are in seconds: the truncated playhead and getDurationSeconds.
         */
        void onProgressUpdate(int playbackSeconds, int durationSeconds);

        void onEndCardShown();

        void onBuffering();

        void onBufferingEnded();

        /**
         * The implementation must call the callback with the new data to continue; if it never
         * does, the new program is never authorized.
         */
        void onNewProgram2(@NonNull String channelId, @NonNull String tmsId, @Nullable String regionEntitlementId, @NonNull Function1<VideoPlayerData, Unit> callback);

        void onLiveChannelChanged(@NonNull String channelId, String tmsId, String externalAdId);

        void onReachedEnd();

        void onCastPlaybackStarted();

        /** The host view paused: the player holds, so no buffering is under way any more. */
        void pause();

        /** The player was let go: the callback's program state starts over. */
        void reset();
    }

    /**
     * Fired from both the progress events and the auth state events, so one switch can arrive
     * twice.
     */
    public interface AuthKillSwitchListener {
        void onAuthKillSwitchOn();

        void onAuthKillSwitchOff();
    }

    public interface AdBreakListener {
        void onAdStarted(AdBreakInstance adBreakInstance);

        void onAdEnded(AdBreakInstance adBreakInstance);

        void onAdBreaksUpdated(AdBreakCollection adBreakCollection);

        void onAdBreakStarted(final AdBreak currentAdBreak);

        /**
         * Remaining seconds from the countdown (integer division), then the break's duration, the
         * ad's index key and totalAds.
         */
        void onAdTimerTick(int timeRemainingSeconds, int totalDuration, int adIndexKey, int total);

        void onPauseAdShown(String guid);

        /**
         * May receive null, both at cast start outside a pre-roll and when a break ends without a
         * collection or data.
         */
        void onAdBreakEnded(final AdBreak breakTemp);

        void onMicrositeOpened();

        void onMicrositeClosed();
    }

    public interface AnalyticsListener2 {
        void trackAnalyticsEvent(String category, ErrorForAnalytics analytics);

        void onPlaybackPaused();

        void onPlaybackResumed();

        void onCaptionsOn(String language);

        void onCaptionsOff();
    }

    /**
     * Passes true, so the pause goes out even before readyToPlay is set.
     */
    private void pauseIfNotDestroyed() {
        Log2.verbose("Video-Player", "[pauseIfNotDestroyed] isDestroyed: %s", destroyed);
        if (!destroyed) {
            pausePlayer(true);
        }
    }

    /**
     * Builds player data with no ad id, empty Adobe data and no params, so the controller can
     * prepare while authorization is still running.
     */
    private void preInitPlayer(VideoPlayerData videoPlayerData) {
        final PlaybackDataMapper.AuthData authData = new PlaybackDataMapper.AuthData(
                authManager.getSelectedMvpd(),
                authManager.getServiceZip(),
                authManager.getGeoLocation(),
                NBCAuthManager.getInstance().hasNbcProfile()
        );
        @NonNull final PlaybackDataMapper.AdobeData adobeData = new PlaybackDataMapper.AdobeData();
        final PlayerData playerData = PlaybackDataMapper.createPlayerData(
                videoPlayerData,
                null,
                authData,
                adobeData,
                Collections.emptyList()
        );
        playerController.preInitPlayer(playerData);
    }

    /**
     * Reuses authorizePlayback, which resets ad state, sets initializing and replaces
     * playbackAuthCallback, with no result callback. Authorization then leads to
     * authorizeNewProgramInternal, which updates the running player. Returns Unit for the Kotlin
     * callback.
     */
    private Unit authorizeNewProgram(
            @NonNull String tmsId,
            @NonNull VideoPlayerData videoPlayerData,
            List params,
            String adobeResourceId
    ) {
        OnPlaybackAuthCallback authCallback = (resourceId, jwtToken, externalAdId) ->
                this.authorizeNewProgramInternal(tmsId, adobeResourceId, videoPlayerData, params, resourceId, jwtToken, externalAdId);
        authorizePlayback(videoPlayerData, null, new OnPlaybackAuthCallback.GuardedPlaybackAuthCallback(authCallback));
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the error was acted on. Most cases notify the host, and several stop the
     * player only if it is not paused. False is returned for the home zip warning, the DPIM list
     * error and the three ignore rules in default, and then no analytics event is sent or session
     * ended.
     */
    private boolean handleAuthzErrorByType(AuthError2 error) {
        Log2.trace("Video-Player", "[handleAuthzErrorByType] #authKill; error.type: %s", error.getErrorType());
        switch (error.getErrorType()) {

            case ErrorUserNotAuthenticated:
                // Only marks the player as not ready; no host event is sent.
                readyToPlay = false;
                return true;

            case ErrorAuthorization:
            case ErrorServiceZipNotAvailable:
            case ErrorTokenRequestFailedParentalRestriction:
            case ErrorAdobeResourceAuthorizationFailure: {
                // Uses name() and tolerates a missing code, unlike the initialization failure
                // case.
                String omnitureCode = error.getOmnitureCode() == null ? null : error.getOmnitureCode().name();
                if (playerEventCallback != null) {
                    playerEventCallback.showAuthError(null, error.getDescription(), omnitureCode);
                }
                if (isPlayerNotPaused()) {
                    playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: userNotAuthorized"));
                }
                readyToPlay = false;
                return true;
            }

            case ErrorLocationNotAvailable:
                // readyToPlay stays set for a missing location.
                if (playerEventCallback != null) {
                    playerEventCallback.onLocationUnavailable();
                }
                if (isPlayerNotPaused()) {
                    playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: locationNotAvailable"));
                }
                return true;

            case ErrorServiceZipBlank:
            case ErrorRetransChannelRights:
            case ErrorRetransMVPDNotAvailableWhitelist:
            case ErrorRetransMVPDNotAvailableBlacklist:
            case ErrorRetransStationRights:
            case ErrorServiceZipNotRecognized:
                if (playerEventCallback != null) {
                    playerEventCallback.onLocationUnavailable();
                }
                if (isPlayerNotPaused()) {
                    playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: failedToDetermineLocation"));
                }
                readyToPlay = false;
                return true;

            case ErrorGeoZipNotRecognized:
                if (playerEventCallback != null) {
                    // Passes the description to the host and neither stops the player nor clears
                    // readyToPlay.
                    playerEventCallback.onGeoZipUnrecognized(error.getDescription());
                }
                return true;

            case ErrorVideoPlayback:
            case ErrorVideoLoadPlayback:
            case ErrorMPX:
                if (playerEventCallback != null) {
                    playerEventCallback.onPlaybackError();
                }
                readyToPlay = false;
                return true;

            case ErrorVideoLoadFailure:
                if (playerEventCallback != null) {
                    playerEventCallback.onGenericError();
                }
                return true;

            case ErrorInitializationFailure: {
                String omnitureCode = error.getOmnitureCode().toString();
                if (isPlayingLive()) {
                    if (playerEventCallback != null) {
                        playerEventCallback.showErrorDialog(null, omnitureCode);
                    }
                } else {
                    if (playerEventCallback != null) {
                        playerEventCallback.showAuthError(null, null, omnitureCode);
                    }
                }
                readyToPlay = false;
                return true;
            }

            case ErrorStreamingUserMVPDBlacklisted:
            case ErrorRetransUserMVPDBlacklisted:
                if (playerEventCallback != null) {
                    // Sent with an empty analytics code rather than null.
                    playerEventCallback.showAuthError(null, error.getDescription(), "");
                }
                return true;

            case ErrorMetaDataNotAvailable:
            case ErrorMetadataUrlNotAvailable:
                if (playerEventCallback != null) {
                    playerEventCallback.onMetadataUnavailable();
                }
                if (isPlayerNotPaused()) {
                    playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: videoMetadataNotAvailable"));
                }
                readyToPlay = false;
                return true;

            case NewProgramOnResourceAuthorizationFailure:
            case NewProgramAccessServiceInvalidSignature:
            case NewProgramAccessServiceNotAuthorized:
            case NewProgramAdobeTokenNull:
            case AuthorizeAndPlayMediaTokenError:
            case AuthorizeAndPlayAccessMediaTokenError:
            case AuthorizeAndPlayAccessMediaTokenInvalidSignature:
            case AuthorizeAndPlayAdobeTokenNull:
            case AuthorizeResourceOnAuthenticatedAdobeTokenNull:
            case AccessMediaTokenValidatorDuringAuthKill:
            case ErrorContextValidateAuthZ:
                if (playerEventCallback != null) {
                    Log2.verbose("Video-Player", "[handleAuthzErrorByType] error.description: %s", error.getDescription());
                    // A description containing "Parental Control" shows an auth error with the
                    // fixed code OMNITURE_CODE_F2; otherwise the host gets a not-authenticated
                    // event.
                    if (error.getDescription() != null && error.getDescription().contains("Parental Control")) {
                        playerEventCallback.showAuthError(null, error.getDescription(), "OMNITURE_CODE_F2");
                    } else {
                        playerEventCallback.onNotAuthenticated2();
                    }
                }
                if (isPlayerNotPaused()) {
                    playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: userNotAuthorized"));
                    // Cleared only when the player was stopped, so a paused player keeps
                    // readyToPlay.
                    readyToPlay = false;
                }
                return true;

            case ErrorHomeZipWarning:
                break;

            case ErrorDPIMMvpdList:
                Log2.warn("Video-Player", "[handleAuthzErrorByType] ErrorDPIMMvpdList skip going to select the default one");
                break;

            case ErrorUnableToGetLiveMetadata:
                if (playerEventCallback != null) {
                    playerEventCallback.onPlaybackError();
                }
                return true;

            default:
                // Checked in order: F1 errors when the auth manager ignores them, a generic
                // authorization failure during live play, and an authentication error while
                // playing, live or paused for background. Each of these returns false; for
                // example, ErrorAuthentication while pausedForBackground is set is ignored.
                if (authManager != null && authManager.isIgnoringAdobeF1() && error.getOmnitureCode() == AuthModule.OmnitureCode.OMNITURE_CODE_F1) {
                    Log2.debug("Video-Player", "[handleAuthzErrorByType] #authKill; ignore Adobe F1 authErrors");
                    return false;
                }

                if (error.getErrorType() == AuthModule.AuthErrorCode.ErrorAdobeGenericAuthorizationFailure &&
                        isPlayerPlaying() && isPlayingLive()) {
                    Log2.warn("Video-Player", "[handleAuthzErrorByType] ErrorAdobeRequestTokenFailed, ignoring adobe error on new program authorization");
                    return false;
                }

                if (error.getErrorType() == AuthModule.AuthErrorCode.ErrorAuthentication && (isPlayerPlaying() || isPlayingLive() || pausedForBackground)) {
                    Log2.warn("Video-Player", "[handleAuthzErrorByType] ErrorAuthentication: Ignoring if already playing or in background.");
                    return false;
                }

                // Only fatal errors notify and stop. A non-fatal error still returns true without
                // any host event.
                if (playerEventCallback != null && error.getSeverity() == AuthModule.ErrorSeverity.Fatal) {
                    playerEventCallback.onNotAuthenticated2();
                }

                if (error.getSeverity() == AuthModule.ErrorSeverity.Fatal && isPlayerNotPaused()) {
                    playerController.playerStop(new PlayerStopReason.Error("VideoPlayer: contentAuthorizationFailure"));
                    readyToPlay = false;
                }
                return true;
        }
        return false;
    }

    /**
     * Updates the running player for a new live program instead of starting a new play. The Adobe
     * data pairs the resource id passed down from the first playback with the new token; the newly
     * returned resourceId is only logged. Any Throwable is logged.
     */
    private void authorizeNewProgramInternal(
            String tmsId,
            String adobeResourceId,
            VideoPlayerData videoPlayerData,
            List params,
            String resourceId,
            String jwtToken,
            String externalAdId
    ) {
        Log2.verbose(
                "Video-Player",
                "[authorizeNewProgram] #newProgram; resourceId: '%s', tmsId: '%s', externalAdId: '%s', jwtToken: '%s'",
                resourceId, tmsId, externalAdId, jwtToken
        );

        try {
            final PlaybackDataMapper.AuthData authData = new PlaybackDataMapper.AuthData(
                    authManager.getSelectedMvpd(),
                    authManager.getServiceZip(),
                    authManager.getGeoLocation(),
                    NBCAuthManager.getInstance().hasNbcProfile()
            );
            final PlaybackDataMapper.AdobeData adobeData = new PlaybackDataMapper.AdobeData(
                    adobeResourceId,
                    jwtToken
            );
            final PlayerData playerData = PlaybackDataMapper.createPlayerData(
                    videoPlayerData,
                    externalAdId,
                    authData,
                    adobeData,
                    params
            );
            playerController.onNewProgramAuthorized(playerData);
        } catch (Throwable ex) {
            Log2.error("Video-Player", "[updateVideo] failed: %s", ex);
        }
    }

    /**
     * Asks the host to restart only while the player view reports the kill switch as off.
     */
    private void restartProcessIfNeeded() {
        if (!CloudPathManager.getInstance().getPlayerView().isAuthKillSwitchOn()) {
            if (playerEventCallback != null) {
                playerEventCallback.onAuthKillRestore();
            }
        }
    }
}
