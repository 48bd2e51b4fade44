package com.cylara.cpc.conviva;

import android.content.Context;

import androidx.annotation.NonNull;

import com.conviva.sdk.ConvivaSdkConstants;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.ConvivaConfig;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.Log2;

/**
 * Conviva wrapper that handles exposing operations to create, destroy and report to a Conviva session.
 */
@Deprecated
public class ConvivaSingleton {
    private static final String TAG = "ConvivaSingleton";
    /**
     * Lazily created without synchronization, so the first calls must not race across threads.
     */
    private static ConvivaSingleton instance;
    private ConvivaConfig convivaConfig;
    /**
     * Volatile so readers on other threads see a session manager swapped in or cleared.
     */
    private volatile ConvivaSessionManager convivaSessionManager;
    private boolean isConvivaEnabled;
    /**
     * Set when a pause came from an ad break; the next resume or new session clears it and reports
     * a foreground event.
     */
    private AtomicBoolean isAppInBackground = new AtomicBoolean(false);

    /**
     * Provides the singleton instance for operating the internal state of Conviva.
     * @return {@code ConvivaSingleton}
     */
    public static ConvivaSingleton getInstance() {
        if (instance == null)
            instance = new ConvivaSingleton();
        return instance;
    }

    /**
     * Accepts null so callers can release whatever manager is current without checking.
     */
    private void releaseSessionManager(ConvivaSessionManager sessionManager) {
        if (sessionManager != null) {
            sessionManager.destroyConvivaSession();
        }
    }

    /**
     * @param map containing metadata
     */
    public void adBreakEnd(HashMap< String, Object> map){
        if(!isConvivaEnabled || convivaSessionManager == null){
            return;
        }
        convivaSessionManager.adBreakEnd(map);
    }

    /**
     * @param isStartADBreak flag to invoke start ad break when enabled
     * @param map containing metadata
     */
    public void adBreakEvent(boolean isStartADBreak, HashMap<String, Object> map){
        if(!isConvivaEnabled || convivaSessionManager == null){
            return;
        }

        if (isStartADBreak) {
            convivaSessionManager.adBreakStart(map);
        } else {
            convivaSessionManager.adBreakEnd(map);
        }
    }

    /**
     * @param map containing metadata
     */
    public void adBreakStart(HashMap<String, Object> map){
        if(!isConvivaEnabled || convivaSessionManager == null){
            return;
        }
        convivaSessionManager.adBreakStart(map);
    }

    public void adInstanceEnd() {
        final boolean enableConviva = isConvivaEnabled;
        // Reads convivaConfig before the enabled check, so this throws if no config was set.
        final boolean enableAdInsights = convivaConfig.isEnableAdInsights();
        final boolean hasValidSession = convivaSessionManager != null;
        if (!enableConviva || !enableAdInsights || !hasValidSession) {
            return;
        }

        convivaSessionManager.adInstanceEnd();
    }

    /**
     * @param convivaAdPayload containing metadata
     */
    public void adInstanceStart(@NonNull ConvivaAdPayload convivaAdPayload) {
        final boolean enableConviva = isConvivaEnabled;
        final boolean enableAdInsights = convivaConfig.isEnableAdInsights();
        final boolean hasValidSession = convivaSessionManager != null;
        if (!enableConviva || !enableAdInsights || !hasValidSession) {
            return;
        }

        convivaSessionManager.adInstanceStart(convivaAdPayload);
    }

    /**
     * @param playerState {@link ConvivaSdkConstants.PlayerState}
     */
    public void convivaAdPlayerState(ConvivaSdkConstants.PlayerState playerState) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setAdPlayerState(playerState);
    }

    /**
     * @param error {@link com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver} for handling a custom error
     * @param isFatal whether the error is fatal
     */
    public void convivaErrorReporting(CloudpathShared.CPErrorObserver error, boolean isFatal) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        final String customStringError = error.toString();
        convivaSessionManager.reportError(customStringError, isFatal);
    }

    /**
     * @param error error description
     * @param isFatal whether the error is fatal
     */
    public void convivaErrorReporting(String error, boolean isFatal) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.reportError(error, isFatal);
    }

    /**
     * @param playerState {@link ConvivaSdkConstants.PlayerState}
     */
    public void convivaPlayerState(ConvivaSdkConstants.PlayerState playerState) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setPlayerState(playerState);
    }

    /**
     * @param point mark of where the player seeks
     */
    public void convivaSeek(final int point) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;
        convivaSessionManager.seek(point);
    }

    /**
     * Creates a session manager to enable Conviva tracking for the lifecycle of video streamed content.
     * @param context application context
     * @param convivaPayload for defaulting the data payload
     * @return the new session id, or -1 when Conviva is disabled or the session could not be created
     */
    public int createConvivaSession(Context context, ConvivaPayload convivaPayload) {
        if (!isConvivaEnabled)
            return -1;

        // Checked after the enabled test, so a disabled instance never needs a config.
        if (convivaConfig == null) {
            throw new IllegalStateException("convivaConfig must not be null");
        }

        // Any earlier session is destroyed first so two managers never report at once.
        releaseSessionManager(convivaSessionManager);

        final int defaultSession = -1;
        // The new manager is assigned before init, so if init or creation throws it is released
        // and cleared so a later call creates a fresh one.
        convivaSessionManager = new ConvivaSessionManagerV4(context, convivaConfig);
        try {
            convivaSessionManager.initClient();
            int newSessionId = convivaSessionManager.createConvivaSession(convivaPayload);

            // compareAndSet reports the foreground event at most once per background period,
            // shared with reportPlayerResume.
            if (isAppInBackground.compareAndSet(true, false)) {
                convivaSessionManager.reportAppForegrounded();
                convivaSessionManager.setFromBackground(true);
            }
            return newSessionId;
        } catch (Exception exception) {
            Log2.info(TAG, "[createConvivaSession] #%s; #conviva; failed: %s", "CPC", exception);
            final ConvivaSessionManager failedManager = convivaSessionManager;
            convivaSessionManager = null;
            try {
                releaseSessionManager(failedManager);
            } catch (Exception ignored) {
                // The failed manager may not be fully set up; nothing more to release.
            }
            return defaultSession;
        }
    }

    /**
     * Closes existing streaming conviva sessions to recycle resources.
     */
    public void endConvivaSession() {
        try {
            // The enabled check sits inside the try, so errors from destroying the session are
            // logged and the manager is not cleared.
            if (!isConvivaEnabled || convivaSessionManager == null)
                return;
            convivaSessionManager.destroyConvivaSession();
            convivaSessionManager = null;
        } catch (Exception exception) {
                Log2.info(TAG, "[destroyConvivaSession] #%s; #conviva; failed: %s", "CPC", exception);
        }
    }

    /**
     * Returns the id of the existing session or creates a new one.
     * @param context {@link Context}
     * @param convivaPayload {@link ConvivaPayload}
     * @return the possibly cached session identifier if a session is already established
     */
    public int ensureConvivaSessionCreated(Context context, ConvivaPayload convivaPayload) {
        // Reuses the current manager regardless of the enabled flag; only creation checks it.
        return (convivaSessionManager != null) ? convivaSessionManager.getSessionId() : createConvivaSession(context, convivaPayload);
    }

    /**
     * @return the current session id, or -1 when there is no session manager
     */
    public int getConvivaSessionId(){
        if (convivaSessionManager == null)
            return -1; // conviva default for invalid sessionId
        return convivaSessionManager.getSessionId();
    }

    public void reportPlayerPause(boolean fromAdBreak) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        // Any non-ad pause clears the flag, so a later resume does not report a foreground event.
        isAppInBackground.set(fromAdBreak);

        if (fromAdBreak) {
            convivaSessionManager.reportAppBackgrounded();
        }
    }

    public void reportPlayerResume() {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        if (isAppInBackground.compareAndSet(true, false)) {
            convivaSessionManager.reportAppForegrounded();
            convivaSessionManager.setFromBackground(true);
        }
    }

    public void setAdStatusBuffering() {
        convivaAdPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING);
    }

    public void setAdStatusPaused() {
        convivaAdPlayerState(ConvivaSdkConstants.PlayerState.PAUSED);
    }

    public void setAdStatusPlaying() {
        convivaAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
    }

    public void setAdStatusStopped() {
        convivaAdPlayerState(ConvivaSdkConstants.PlayerState.STOPPED);
    }

    /**
     * @param bitRate int for setting bit rate
     */
    public void setAdsBitrate(final int bitRate){
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;
        convivaSessionManager.setAdsBitrate(bitRate);
    }

    /**
     * @param language content language for audio
     */
    public void setAudioLanguage(@NonNull String language) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setAudioLanguage(language);
    }

    /**
     * @param bitRate state to update bit rate
     */
    public void setBitrate(final int bitRate) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setBitrate(bitRate);
    }

    /**
     * @param language content language for closed captioning
     */
    public void setCcLanguage(@NonNull String language) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setCcLanguage(language);
    }

    /**
     * Sets the callback interface to measure Conviva
     * @param delegate API for invoking playback metadata
     */
    public void setClientMeasureInterface(ConvivaPlaybackDelegate delegate) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setClientMeasureInterface(new ConvivaPlayerInterface(delegate));
    }

    /**
     * Sets the conviva configuration.
     * @param convivaConfig conviva configuration
     */
    public void setConvivaConfig(final ConvivaConfig convivaConfig) {
        this.convivaConfig = convivaConfig;
    }

    /**
     * Enables or disables conviva tracking
     * @param isConvivaEnabled flag to enable or disable
     */
    public void setConvivaEnabled(final boolean isConvivaEnabled) {
        this.isConvivaEnabled = isConvivaEnabled;
    }

    /**
     * @param key string name of metadata
     * @param convivaPayload for defaulting the data payload
     */
    public void setMetadata(String key, ConvivaPayload convivaPayload) {
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;
        convivaSessionManager.setContentMetadata(key, convivaPayload);
    }

    /**
     * Sets the player in the conviva manager
     */
    public void setPlayer(Object player) {
        // Unlike the other setters this skips the enabled check and needs only a session manager.
        if (convivaSessionManager == null)
            return;

        convivaSessionManager.setPlayer(player);
    }

    /**
     * Sets the status of the player for reporting to Conviva
     */
    public void setStatusBuffering() {
        convivaPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING);
    }

    /**
     * Sets the status of the player for reporting to Conviva
     */
    public void setStatusPaused() {
        convivaPlayerState(ConvivaSdkConstants.PlayerState.PAUSED);
    }

    /**
     * Sets the status of the player for reporting to Conviva
     */
    public void setStatusPlaying() {
        convivaPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
    }

    /**
     * Sets the status of the player for reporting to Conviva
     */
    public void setStatusStopped() {
        convivaPlayerState(ConvivaSdkConstants.PlayerState.STOPPED);
    }

    /**
     * @param streamUrl used by player to determine resource of Uri
     */
    public void setStreamUrl(@NonNull String streamUrl){
        if (!isConvivaEnabled || convivaSessionManager == null)
            return;

        convivaSessionManager.setStreamUrl(streamUrl);
    }
}
