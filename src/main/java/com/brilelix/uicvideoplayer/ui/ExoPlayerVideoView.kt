/*
 * Shows an ExoVideoPlayer's video on the inherited TextureView and keeps the container at the
 * video's aspect ratio. setPlayer always detaches the current player first, then attaches only an
 * ExoVideoPlayer. Any other player leaves the old reference stored but detached. Size changes from
 * the player reach the AspectRatioFrameLayout through AspectRatioListener.
 */
package com.brilelix.uicvideoplayer.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.brilelix.uicvideoplayer.R
import player.ExoVideoPlayer
import player.VideoPlayer

class ExoPlayerVideoView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleVideoView(context, attrs, defStyleAttr) {

  private var player: ExoVideoPlayer? = null

  private val aspectRatioFrameLayout: AspectRatioFrameLayout by lazy {
    findViewById<AspectRatioFrameLayout>(R.id.video_container)!!
  }

  /**
   * One lazy instance, so removeListener gets the same object that addListener registered.
   */
  private val videoListener: Player.Listener by lazy {
    AspectRatioListener(this)
  }

  private fun attachListeners() {
    player?.player?.apply {
      setVideoTextureView(surfaceView)
      addListener(videoListener)
    }
  }

  fun detachListeners() {
    player?.player?.apply {
      removeListener(videoListener)
      clearVideoTextureView(surfaceView)
    }
  }

  /**
   * Takes AspectRatioFrameLayout's RESIZE_MODE constants.
   */
  fun setResizeMode(mode: Int) {
    aspectRatioFrameLayout.resizeMode = mode
  }

  override fun setPlayer(player: VideoPlayer?) {
    detachListeners()
    if (player is ExoVideoPlayer) {
      this.player = player
      attachListeners()
    }
  }

  /** Keeps the container's aspect ratio in line with the video's. */
  class AspectRatioListener(private val view: ExoPlayerVideoView) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
      val width = videoSize.width
      val height = videoSize.height
      val pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio
      // A zero width or height falls back to a square 1.0 rather than dividing by zero. For
      // example, 1440x1080 with a pixel ratio of 1.333 gives about 1.78, the same as 1920x1080 at
      // 1.0.
      val videoAspectRatio = if (height == 0 || width == 0) 1.0f else width * pixelWidthHeightRatio / height
      view.aspectRatioFrameLayout.setAspectRatio(videoAspectRatio)
    }

    override fun onRenderedFirstFrame() {}
  }
}
