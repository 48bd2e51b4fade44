/*
 * Creates a media3 SubtitleView inside the supplied parent and shows the cues it receives through
 * Player.Listener.onCues. The other methods adjust styling, size and position, overriding the
 * defaults applied at construction.
 */
package com.comcast.helio.player.wrappers

import android.content.Context
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

internal class HelioSubtitleView(context: Context, viewGroup: ViewGroup): Player.Listener {
    private val subtitleView: SubtitleView = SubtitleView(context)

    /**
     * The view is attached at construction, and the system's user caption style and text size
     * become the starting defaults.
     */
    init {
        viewGroup.addView(subtitleView)
        subtitleView.setUserDefaultStyle()
        subtitleView.setUserDefaultTextSize()
    }

    internal fun resetCues() {
        subtitleView.setCues(emptyList())
    }

    internal fun setAppearance(style: CaptionStyleCompat) {
        subtitleView.setStyle(style)
    }

    /**
     * One flag switches both embedded styles and embedded font sizes together.
     */
    internal fun setApplyEmbeddedSubtitleStyle(applyEmbeddedSubtitleStyle: Boolean) {
        subtitleView.setApplyEmbeddedStyles(applyEmbeddedSubtitleStyle)
        subtitleView.setApplyEmbeddedFontSizes(applyEmbeddedSubtitleStyle)
    }

    internal fun setFixedTextSize(unit: Int, size: Float) {
        subtitleView.setFixedTextSize(unit, size)
    }

    /**
     * The offset becomes bottom padding, and every other side's padding is reset to 0.
     */
    internal fun setVerticalOffset(offset: Int) {
        subtitleView.setPaddingRelative(0, 0, 0, offset)
    }

    override fun onCues(cueGroup: CueGroup) {
        subtitleView.setCues(cueGroup.cues)
    }
}
