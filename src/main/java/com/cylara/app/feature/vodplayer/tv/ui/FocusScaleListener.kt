/*
 * Animates a view as its focus changes. On focus it scales to 1.11 and shifts down by 2% of its
 * width; on focus loss it returns to scale 1 with no offset. It then toggles the marquee for
 * ViewGroups and forwards the event to the callback.
 */
package com.cylara.app.feature.vodplayer.tv.ui

import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.cylara.nbctvapp.MarqueeSelector

/**
 * FocusScaleListener is an implementation of [View.OnFocusChangeListener] that does scale up/down animation
 */
open class FocusScaleListener(
    private val onFocusListener: (View, Boolean) -> Unit
) : View.OnFocusChangeListener {

    private val interpolator = LinearOutSlowInInterpolator()

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.animateToFocused()
        } else {
            view.animateToNormal()
        }

        if (view is ViewGroup) {
            MarqueeSelector.setMarqueeSelected(view, hasFocus)
        }

        // The callback runs right after the animation starts, not after it ends.
        onFocusListener.invoke(view, hasFocus)
    }

    private fun View.animateToNormal() {
        this.animateScale(1.0f, 0.0f)
    }

    private fun View.animateToFocused() {
        // For a 300 px wide tile the downward offset is 6 px.
        this.animateScale(1.11f, this.width * 0.02f )
    }

    private fun requestLayoutOf(it: View) {
        it.requestLayout()
    }

    /**
     * Layout is requested only once the 200 ms animation ends.
     */
    private fun View.animateScale(scale: Float, translation: Float) {
        this.animate()
            .setDuration(200)
            .scaleX(scale)
            .scaleY(scale)
            .translationY(translation)
            .setInterpolator(interpolator)
            .withEndAction { requestLayoutOf(this) }
            .start()
    }
}
