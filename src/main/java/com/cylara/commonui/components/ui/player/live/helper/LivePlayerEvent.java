/*
 * Defines fixed named constants for live player events: loading, authentication, control fading,
 * playback, errors and rights updates.
 */
package com.cylara.commonui.components.ui.player.live.helper;

public enum LivePlayerEvent {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal() and
     * compareTo results.
     */
    START_LOADING,
    REQUEST_AUTHENTICATION,
    FADE_OUT_CONTROLS,
    FADE_IN_CONTROLS,
    LIVE_ACCESS_DENIED,
    STOP_PLAYER,
    CLOSE_PLAYER,
    PLAY,
    PAUSE,
    NETWORK_ERROR,
    NOT_AVAILABLE,
    NOT_AUTHORIZED,
    INVALID_TOKEN,
    META_DATA_NOT_AVAILABLE,
    CONNECTION_FAILED,
    RETRANS_CHANNEL_RIGHTS,
    AUTHORIZED_RESOURCES_UPDATED
}
