@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.comcast.helio.player.interfaces

import android.util.TypedValue

import androidx.media3.ui.CaptionStyleCompat

import com.comcast.helio.player.wrappers.HelioSubtitleView

interface SubtitlePlayer {
    /**
     * Update the subtitle appearance
     * @param styleCompat the Style to update subtitle with
     * @param textSize The text size of subtitle to update with
     * @param textSizeUnit The Text size unit, one of the [TypedValue] COMPLEX_UNIT_* values. Defaults to [TypedValue.COMPLEX_UNIT_DIP].
     */
    fun setSubtitleAppearance(
            styleCompat: CaptionStyleCompat,
            textSize: Float? = null,
            textSizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP,
    )

    /**
     * Applies vertical offset to the subtitle which will shift it up or down by specified offset from the original position.
     * Original position is 0.
     * @param offset The number of pixel to offset subtitles
     */
    fun setSubtitleVerticalOffset(offset: Int)

    /** Registers a SubtitleView */
    fun addSubtitleView(subtitleView: HelioSubtitleView)

    /** Removes a subtitleView which was previously registered */
    fun removeSubtitleView(subtitleView: HelioSubtitleView)

    /** The current subtitleView */
    fun getSubtitleView(): HelioSubtitleView

    /** Sets whether the styling embedded in the subtitles is applied. */
    fun setApplyEmbeddedSubtitleStyle(enabled: Boolean)
}
