/*
 * Translates the shared resize and scaling enums into ExoPlayer constants, so callers never depend
 * on the ExoPlayer values. Each when is an expression over an enum, so it must cover every entry,
 * and adding a new enum entry will not compile until it is mapped here.
 */
package com.solroria.adinsertion.exoplayer.widget

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode

/**
 * The result is an AspectRatioFrameLayout resize-mode constant, set on PlayerView.resizeMode.
 */
internal fun VideoResizeMode.toExoPlayerResizeMode() =
    when (this) {
        VideoResizeMode.FIT -> RESIZE_MODE_FIT
        VideoResizeMode.FIXED_WIDTH -> RESIZE_MODE_FIXED_WIDTH
        VideoResizeMode.FIXED_HEIGHT -> RESIZE_MODE_FIXED_HEIGHT
        VideoResizeMode.FILL -> RESIZE_MODE_FILL
        VideoResizeMode.ZOOM -> RESIZE_MODE_ZOOM
    }

/**
 * The result is a C video-scaling constant, applied to the player itself rather than to the view.
 */
internal fun VideoScalingMode.toExoPlayerScalingMode() =
    when (this) {
        VideoScalingMode.SCALE_TO_FIT -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        VideoScalingMode.SCALE_TO_FIT_WITH_CROPPING -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }
