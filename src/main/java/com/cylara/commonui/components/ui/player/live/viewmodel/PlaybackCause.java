package com.cylara.commonui.components.ui.player.live.viewmodel;

/**
 * Why live playback starts: the screen's own start, or the user's retry after an error (which may
 * switch to the failover stream).
 */
public enum PlaybackCause {
    DEFAULT,
    USER_RETRY
}
