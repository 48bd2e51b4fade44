package com.sky.core.player.sdk.playerEngine

import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.sky.core.player.sdk.debug.DebugVideoView
import com.sky.core.player.sdk.ui.VideoSizeMode

internal interface CoreView {

    /**
     * Used to get an instance of the Video View plugin containing its layout.
     * @param isProtectedContent is this content DRM protected? If so then [android.view.SurfaceView] must be used
     * instead of [android.view.TextureView]
     * @return top level [android.view.View]
     */
    @UiThread
    fun getPlayerView(isProtectedContent: Boolean, requestPlayerAnimation: Boolean): View

    /**
     * Optional hook that returns no view unless an implementation overrides it.
     */
    @UiThread
    fun addPlayer(): View? = null

    /**
     * Called without an argument, this applies FIT_WIDTH.
     */
    @UiThread
    fun setVideoSizeMode(mode: VideoSizeMode = VideoSizeMode.FIT_WIDTH)

    @get:UiThread
    val videoContainer: ViewGroup

    @get:UiThread
    val debugViewView: DebugVideoView

}
