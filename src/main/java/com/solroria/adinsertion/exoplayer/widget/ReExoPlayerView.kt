/*
 * Wraps a PlayerView so that callers set the player, touch handling and video modes through the
 * shared enums.
 */
package com.solroria.adinsertion.exoplayer.widget

import android.view.MotionEvent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode

class ReExoPlayerView(
    private val playerView: PlayerView
) {

    var player: SimpleExoPlayer? = null
        set(value) {
            playerView.player = value
            field = value
        }

    /**
     * The listener's return value tells the view whether the touch event was consumed.
     */
    fun setTouchListener(listener: (event: MotionEvent) -> Boolean) {
        playerView.setOnTouchListener { _, event ->
            listener(event)
        }
    }

    fun setVideoResizeMode(videoResizeMode: VideoResizeMode) {
        playerView.resizeMode = videoResizeMode.toExoPlayerResizeMode()
    }

    /**
     * Applies only to the current player, does nothing while player is null, and is not reapplied
     * to a player assigned later.
     */
    fun setVideoScalingMode(videoScalingMode: VideoScalingMode) {
        player?.videoScalingMode = videoScalingMode.toExoPlayerScalingMode()
    }
}
