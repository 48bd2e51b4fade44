package com.jalvilix.androidsdk.integration;

import android.os.Bundle;

/**
 * Shared enums and listener interfaces used across the SDK's public API.
 */
public class JalvilixGlobals {

    /**
     * Events about SDK state, loading and Adobe Pass, delivered to JalvilixDataEventListener with a
     * string payload and a Bundle.
     */
    public enum DataEvent {
        // SDK has been initialized and is ready
        SDK_READY,
        // Current program is going to end and a new one is about to start
        NEW_PROGRAM_WILL_START,
        // New program's metadata is available
        NEW_PROGRAM_METADATA,
        // New video load started
        VIDEO_LOAD_STARTED,
        // Video loaded successfully
        VIDEO_LOAD_SUCCESS,
        // Video failed to load
        VIDEO_LOAD_FAILURE,
        // Failover source loaded successfully
        VIDEO_FAILOVER_SUCCESS,
        // Failover source failed to load
        VIDEO_FAILOVER_FAILURE,
        // SyvaLor support has been initialized
        SYVALOR_INIT_SUCCESS,
        // SyvaLor support failed to initialize
        SYVALOR_INIT_FAILED,
        // User is authenticated
        SYVALOR_USER_AUTHENTICATED,
        // User is not authenticated
        SYVALOR_USER_NOT_AUTHENTICATED,
        // User has logged out of Adobe Pass
        SYVALOR_USER_LOGGED_OUT,
        // MVPD picker screen is requested
        SYVALOR_MVPD_PICKER_NEEDED,
        // Login view is requested
        SYVALOR_LOGIN_VIEW_NEEDED,
        // MVPD id of the authenticated user
        SYVALOR_AUTHN_MVPDID,
        // User chose to cancel login
        SYVALOR_LOGIN_CANCELLED,
        // Authorization error
        AUTHZ_ERROR,
        // MCP feed is ready
        MCP_FEED_READY,
        // SyvaLor error
        SYVALOR_ERROR
    }

    /**
     * Player, stream, Chromecast and view events, delivered to JalvilixVideoEventListener with a
     * Bundle only.
     */
    public enum VideoEvent {
        // Video player prepared
        VIDEO_PREPARED,
        // Playhead position update
        VIDEO_PLAYHEAD,
        // Video playback started
        VIDEO_STARTED,
        // Video is paused
        VIDEO_PAUSED,
        // Video play is resumed
        VIDEO_RESUMED,
        // Video stopped playback
        VIDEO_ENDED,
        // Video finished buffering
        VIDEO_BUFFERING_COMPLETED,
        // Video started buffering
        VIDEO_BUFFERING_STARTED,
        // Video failed to play
        VIDEO_PLAYBACK_ERROR,
        // Playlist completed
        VIDEO_PLAYLIST_COMPLETED,
        // Video player's bitrate has changed
        VIDEO_BITRATE_CHANGED,
        // Volume was muted
        VIDEO_MUTED,
        // Volume was unmuted
        VIDEO_UNMUTED,
        // Volume was changed
        VIDEO_VOLUME_CHANGED,
        // Content has just started
        STREAMINFO_CONTENT_STARTED,
        // List of ad pods is available
        STREAMINFO_ADPOD_LIST,
        // An ad pod has just started
        STREAMINFO_ADPOD_STARTED,
        // An ad has just started
        STREAMINFO_AD_STARTED,
        // A slate has just started
        STREAMINFO_SLATE_STARTED,
        // Chromecast connected
        CHROMECAST_CONNECTED,
        // Chromecast message handler has received data from remote receiver
        CHROMECAST_CUSTOM_DATA_RECEIVED,
        // Chromecast device and session are active
        CHROMECAST_DEVICE_SESSION_ESTABLISHED,
        // Chromecast disconnected
        CHROMECAST_DISCONNECTED,
        // Chromecast returned an error
        CHROMECAST_ERROR,
        // Video view was tapped
        VIDEOVIEW_TABBED,
        // Video view size changed
        VIDEOVIEW_SIZE_CHANGED,
        // Video view received a swipe gesture
        VIDEOVIEW_SWIPED,
        // Fullscreen mode requested
        VIDEOVIEW_FULLSCREEN_ON_REQUESTED,
        // Exit from fullscreen mode requested
        VIDEOVIEW_FULLSCREEN_OFF_REQUESTED
    }

    /**
     * Selects how the id passed to load is read: an MCP id, a direct MCP id, or a full URL.
     */
    public enum VideoType {
        VIDEO_TYPE_MCP,
        VIDEO_TYPE_MCP_DIRECT,
        VIDEO_TYPE_URL // Load an arbitrary URL
    }

    /**
     * Authorization error kinds; several overlap in meaning, so keep them apart by name, not by
     * position, since ordinals shift if a constant is inserted.
     */
    public enum AuthZError {
        AUTHZ_ADOBE_AUTHN,
        AUTHZ_ADOBE_AUTHZ,
        AUTHZ_BACKEND_FAILURE,
        AUTHZ_TVE_HOME_ZIP,
        AUTHZ_TVE_GEO_ZIP,
        AUTHZ_DEVICE_RESTRICTION,

        ADOBE_INIT_FAILED,

        ADOBE,
        ADB_AUTHN_ERROR,
        ADB_AUTHZ_ERROR,
        ADB_PARENT_ERROR,
        AUTHZ_NETWORK
    }

    /**
     * Listener for data events.
     */
    public interface JalvilixDataEventListener {

        /**
         * Called whenever a data event occurred.
         * @param dataEvent {@link com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent}
         * @param payload optional data value
         * @param bundle {@link Bundle} with data associated with the event
         * @return true if consumed this event
         */
        boolean onDataEvent(DataEvent dataEvent, String payload, Bundle bundle);
    }

    /**
     * Listener for video events.
     */
    public interface JalvilixVideoEventListener {

        /**
         * Called whenever an event about the video player occurred.
         * @param videoEvent {@link com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent}
         * @param bundle {@link Bundle} with data associated with the event
         * @return true if consumed this event
         */
        boolean onVideoEvent(VideoEvent videoEvent, Bundle bundle);

    }

    /**
     * Failure kinds for a video load, each with a fixed negative code; values group by hundreds:
     * -1xx Adobe, -2xx Jalvilix restrictions, -3xx developer, -4xx backend.
     */
    public enum VideoLoadFailureType {
        // Adobe-related errors
        SYVALOR_AUTHN_CHECK_FAILURE(-101),

        SYVALOR_AUTHZ_FAILURE(-102),


        /*
        Jalvilix-related errors */
        JALVILIX_HOMEZIP_RESTRICTION(-201),
        JALVILIX_GEOZIP_RESTRICTION(-202),
        JALVILIX_MVPD_RESTRICTION(-203),
        JALVILIX_CHANNEL_RESTRICTION(-204),
        JALVILIX_DEVICE_RESTRICTION(-205),


        BACKEND_ERROR(-401),

        /**
         * DEVELOPER is -301 though listed after BACKEND_ERROR (-401), so declaration order
         * (ordinal) does not follow code order.
         */
        DEVELOPER(-301),
        /**
         * NETWORK_FAILURE uses -999, outside the hundred-based groups; compare codes by exact
         * value rather than by range.
         */
        NETWORK_FAILURE(-999),
        GENERIC(-1);

        private int value;

        /**
         * Each constant keeps its code; getValue returns it unchanged, so callers may persist or
         * compare the int.
         */
        VideoLoadFailureType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
