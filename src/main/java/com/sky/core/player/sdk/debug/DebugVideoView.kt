package com.sky.core.player.sdk.debug

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The debug overlay of the video player view, inflated from its stub on first use
 * ([com.sky.core.player.sdk.playerEngine.CoreView.debugViewView]); no built caller reads more of it.
 */
internal class DebugVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
