/*
 * Reports through onFullScreenChanged whether the player view fills the whole display. register
 * adds this object as a layout-change listener on playerView and unregister removes it. Each size
 * change in between compares the view with the display's real pixel size, and the callback fires
 * only when that result differs from the last one reported.
 */
package com.sky.core.player.sdk.playerEngine.view

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import com.sky.core.player.sdk.ui.asActivityOrNull
import display.DisplayHelper

/**
 * Detects full-screen changes of [playerView] from its layout changes.
 *
 * @property playerView [View] to base View change detection on.
 * @property parentActivity [Activity] instance to derive Device dimensions from.
 */
internal class FullScreenHandler(
    private val playerView: View?,
    private val parentActivity: Activity? = null,
    val onFullScreenChanged: (Boolean) -> Unit
) : View.OnLayoutChangeListener {

    /**
     * Null until the first size change, so the first check always reports its result.
     */
    private var lastKnownFullscreenState: Boolean? = null

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout changes that only move the view, keeping its width and height, skip the check.
        if (v.width != (oldRight - oldLeft) || v.height != (oldBottom - oldTop)) {
            val activity = parentActivity ?: (v.context.asActivityOrNull() as Activity)
            val metrics = DisplayMetrics().also {
                DisplayHelper.getDisplay(activity).getRealMetrics(it)
            }
            // For example, a 1920x1080 view on a 1920x1080 display counts as full screen, and a
            // 1920x1000 view does not.
            val isLargerThanScreen = v.width >= metrics.widthPixels && v.height >= metrics.heightPixels
            val newFullscreenState: Boolean? = if (lastKnownFullscreenState == null || isLargerThanScreen != lastKnownFullscreenState) {
                isLargerThanScreen
            } else {
                null
            }
            newFullscreenState?.let { isFullScreen ->
                onFullScreenChanged(isFullScreen)
                lastKnownFullscreenState = isFullScreen
            }
        }
    }

    fun register() {
        playerView?.addOnLayoutChangeListener(this)
    }

    fun unregister() {
        playerView?.removeOnLayoutChangeListener(this)
    }

}
