/*
 * Tells an item listener that the stream has valid thumbnails, and it holds no state.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal object StreamThumbnailsValidNotifier : (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.streamHasValidThumbnails()
    }
}
