package com.cylara.cpc.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.nielsen.NielsenTracking;
import com.cylara.cpc.player.helper.PlayerTrack;

import java.util.List;

/**
 * Contract the host uses to drive a CPC player session: payload setup, playback control, captions,
 * tracks, ads and full screen.
 */
public interface CPCPlayer {

    /**
     * Media Sessio Adapter callback
     */
    interface OnVideoPlayerInitialisedCallback {
        /**
         * Signals that the media session is ready after init; playback calls made before this may
         * have no session to act on.
         */
        void onInitialized();

        /**
         * Carries the error observer describing why the session could not be created, and the
         * failure behind it when there is one (null otherwise).
         */
        void onInitializationFailed(CloudpathShared.CPErrorObserver error, Throwable throwable);
    }

    /**
     * Create media session with readi- apply las parameetes passed in playblack pa load object
     * to the current media session
     *
     * @param context         current context app context
     * @param playbackPayload playback payload object with media slites
     * @param nielsenTracking nielsen tracking object
     * @param callback        initilisation callback
     */
    CPCPlayer init(Context context, PlaybackPayload playbackPayload, NielsenTracking nielsenTracking,
                   OnVideoPlayerInitialisedCallback callback);

    /**
     * Listen a Channel
     * @param channel
     */
    void setChannel(Channel channel);


    /**
     * Property for Closed Captions Preference
     * @param format
     */
    void setClosedCaptionFormat(ClosedCaptionsFormat format );

    /**
     * Property for Closed Captions Enabled
     * @param enable
     */
    void setClosedCaptioningEnabled(boolean enable );

    /**
     * Update media item or create a new one if it is not yet created
     * @param mediaItem
     */
    void setMediaItem(CPMediaItem mediaItem);

    /**
     * Set stream access name
     * @param streamAccess stream access name
     */
    void setStreamAccessName(@NonNull String streamAccess);

    /**
     * Get currently applied audio tracks
     * @return nullable list with available audio tracks
     */
    List<PlayerTrack> getAudioTracks();

    /**
     * Get clossed cation available trakcs
     * @return nullable list with cc tracks
     */
    List<PlayerTrack> getCcTracks();

    /**
     * Get currently applied video tracks
     * @return nullable list with available video tracts.
     */
    List<PlayerTrack> getVideoTracks();

    /*****************************************************************************************
                     API to support host
     ****************************************************************************************/
    /**
     * Open track selection on host side.
     */
    void openTrackSelectionDialog();

    /**
     * Stop current media session
     */
    void stop();

    /**
     * Starts playback of the current media item or channel.
     */
    void play();

    /**
     * Notify about mute action being triggered
     */
    void mute();

    /**
     * Notify about unmute action being triggered
     */
    void unMute();

    /**
     * Notify about CPC lifecycle being destroyed
     */
    void releaseCPC();

    /**
     * Notify about Stream being paused
     */
    void pause();

    /**
     * To handle pausing the current playback session with an associated reason.
     * This might be useful for tracking specific actions that paused the session.
     *
     * @param reason The reason for pausing the playback session.
     */
    void pause(boolean reason);

    /**
     * Notify about Stream being resumed
     */
    void resume(boolean reason );

    /**
     * Get current player version
     * @return current player version
     */
    String getPlayerVersion();

    /**
     * Notify about seeking stream on specific time
     * @param timeInMillis specific time position
     */
    void seek(float timeInMillis);

    /**
     * Move to live if content type is live video
     */
    void seekToLive();

    /**
     * Get current timestamp position for media item
     */
    long getCurrentTime();

    /**
     * Get CPC SDK version
     */
    String getVersion();

    /**
     * Supplies the media item for a program that has just been authorized, so the session can
     * switch to it.
     */
    void onNewProgramAuthorized(CPMediaItem mediaItem);

    /**
     * Prepares the player for the payload before init; a player with nothing to prepare gives null.
     */
    CPCPlayer preInit(Context context, PlaybackPayload payload);

    /**
     * The viewer acted on the non-linear pause ad (consumed it) or dismissed it.
     */
    void onNonLinearPauseAdConsume();

    void onNonLinearPauseAdDismiss();

    /**
     * Reports the scrubber state (seek bar shown/moved) to the player's trackers.
     */
    void trackScrubberState();

    /**
     * Notify about current disabled the closed captioning object if it is
     * enabled. If not false nothing will happen
     */
    void disableCc();

    /**
     * Update view on Branelio ehnvirontment
     * @param w Width
     * @param h Height
     */
    void updateBranelioFrame(int w, int h);

    /**
     * Prepares the receiver side for Chromecast sessions.
     */
    void initChromecastReceiver();

    /**
     * Set geoZip to update Reysponse flags
     * @param geoZip Zip code on wsich to apply current payback pos
     */
    void setGeoZip(Object geoZip);

    /**
     * Triggered when the end-of-content callback is invoked, and player will attempt to play a new channel without
     * explicit user interaction
     * will only be invoked in case of Live, nad when player isn't suspended by background app state transition (i.e.
     * user isn't actively watching/listening to playback.
     */

    void onEndCardTriggered();

    /**
     * Applies a track chosen from getAudioTracks, getCcTracks or getVideoTracks.
     */
    void changeTrack(PlayerTrack selectedTrack);

    /**
     * Set MVPD id to be applied on consume request header when retrieving the
     * video urls.
     *
     * @param mvpdId String with mpvd id to be used
     */
    void setMvpdId(String mvpdId);

    /**
     * Set MVPD advertising key.
     *
     * @param mvpdId String with mvpd advertising key to be used
     */
    void setMvpdAdvertisingKey(String mvpdId);

    /**
     * Set JWT token.
     *
     * @param jwtToken String with jwtToken to be use
     */
    void setJwtToken(String jwtToken);

    /**
     *
     * @param isRestricted Set auth value to view or not restricted content.
     */
    void setRestricted(boolean isRestricted);

    /**
     * Get current duration for  VOD content.
     * @return Duration for current VOD
     */
    int getVODDuration();

    /**
     * Update information fetched from shield to every viewable element.
     * @param globalConfig Storage with global config to update view
     */
    void globalConfig(GlobalConfig globalConfig);


    /*
     *  Create an static player instance base on the Activity lifecycle
     */
    CPCPlayer createPlayer(Context context, ViewGroup viewGroup);

    /**
     * Create player instance if it needs it, if you already has a CPC object you can use this method to get it
     *
     * @param context activity context(Activity context)
     * @param viewContainer content to resume
     */
    CPCPlayer createPlayer(Context context, ViewGroup viewContainer, boolean create);

    /**
     * @return true if CPC is in paused status
     */
    boolean isPaused();

    /**
     * @return true if closed captioning is enabled for current stream
     */
    boolean isClosedCaptioningEnabled();

    /**
     * Utility variable to check if an Ad is playing
     *
     * @return true if is an Ad is being playing
     */
    boolean isAdPlaying();
    /**
     * Full screen state pair; enterFullScreen's localClose flag is passed through as given by the
     * caller.
     */
    void exitFullScreen();
    void enterFullScreen(boolean localClose);
    boolean isFullScreen();
    /**
     * Returns the caption format last applied through setClosedCaptionFormat.
     */
    ClosedCaptionsFormat getClosedCaptionFormat();

    /**
     * Get current channel id
     * @return channel id in String format
     */
    String getChannelId();
    /**
     * Volume is an int here, while ad measurement reports volume as a float.
     */
    void setVolume(int vol);
    int getVolume();
    boolean isMuted();
    void setMuted(boolean isMuted);
    /**
     * Returns the channel currently set on the player, as opposed to a lookup by id.
     */
    Channel getChannel();

    /**
     * Looks up a channel by id; the result may differ from getChannel when the id is not the
     * active one.
     */
    Channel getChannelById(String channelId);

    boolean isPlaying();
    boolean isSeeking();
    /**
     * Views over the player that ad viewability measurement should not count as covering the ad.
     */
    void adFriendlyObstructions(List<View> views);
    /**
     * Lets callers check readiness before issuing playback calls, matching the init callback.
     */
    boolean isPlayerInitialized();
    boolean isReleased();
    /**
     * Service zip is kept separately from the geo zip passed to setGeoZip.
     */
    void setServiceZip(String s);
    /**
     * Reports a user interaction with the current ad.
     */
    void onAdInteraction();
}
