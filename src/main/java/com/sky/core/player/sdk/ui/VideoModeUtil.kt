package com.sky.core.player.sdk.ui

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout

/**
 * Maps a [VideoSizeMode] ordinal (the videoSizeMode styleable integer) to the content frame's
 * resize mode: FIT_WIDTH keeps the width fixed, FIT_HEIGHT the height.
 */
@OptIn(UnstableApi::class)
internal object VideoModeUtil {

    fun getResizeModeByVideoMode(videoSizeMode: Int): Int =
        when (VideoSizeMode.values().getOrNull(videoSizeMode)) {
            VideoSizeMode.FIT_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        }
}
