/*
 * Inflates the video_view layout into itself during construction, so surfaceView and the other
 * layout children exist before subclass properties use them. Subclasses decide how a VideoPlayer
 * connects.
 */
package com.brilelix.uicvideoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import com.brilelix.uicvideoplayer.R
import player.VideoPlayer

abstract class SimpleVideoView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoViewMarker, VideoPlayerUi {

  protected val surfaceView: TextureView

  init {
    LayoutInflater.from(context).inflate(R.layout.video_view, this)
    // The !! throws if the layout has no video_surface.
    surfaceView = findViewById<TextureView>(R.id.video_surface)!!
  }

  abstract fun setPlayer(player: VideoPlayer?)
}
