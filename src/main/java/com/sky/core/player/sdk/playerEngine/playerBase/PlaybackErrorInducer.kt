package com.sky.core.player.sdk.playerEngine.playerBase

/**
 * An engine item that can raise a playback error itself, so that the error takes the item's own
 * error path (written from the session controller, which induces one when buffering times out).
 */
internal interface PlaybackErrorInducer {
    fun inducePlaybackError(exception: Exception)
}
