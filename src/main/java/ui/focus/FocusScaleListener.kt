/*
 * Animates a view on focus change. Gaining focus scales it to 1.11 and shifts it down by 2% of its
 * width over 200 ms; losing focus restores scale 1 and no shift. After starting the animation, it
 * updates child focus for view groups and then invokes the callback, so the callback runs while
 * the animation is still in progress.
 */
package ui.focus

import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import viewfocus.ChildFocusHelper

open class FocusScaleListener(
    private val callback: (View, Boolean) -> Unit
) : View.OnFocusChangeListener {

    /**
     * A single interpolator instance is shared by every animation this listener starts.
     */
    private val interpolator = LinearOutSlowInInterpolator()

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            scaleUp(view)
        } else {
            resetScale(view)
        }
        (view as? ViewGroup)?.let { ChildFocusHelper.updateChildFocus(it, hasFocus) }
        callback.invoke(view, hasFocus)
    }

    private fun scaleUp(view: View) = animateScale(
        view,
        scale = FOCUSED_SCALE_FACTOR,
        translationY = view.width * FOCUSED_TRANSLATION_MULTIPLIER
    )

    private fun resetScale(view: View) = animateScale(
        view,
        scale = 1f,
        translationY = 0f
    )

    private fun animateScale(
        view: View,
        scale: Float,
        translationY: Float
    ) {
        view.animate()
            .setDuration(ANIMATION_DURATION)
            .scaleX(scale)
            .scaleY(scale)
            .translationY(translationY)
            .setInterpolator(interpolator)
            .withEndAction { requestRelayout(view) }
            .start()
    }

    private fun requestRelayout(view: View) = view.requestLayout()

    private companion object {
        const val ANIMATION_DURATION = 200L
        const val FOCUSED_SCALE_FACTOR = 1.11f
        const val FOCUSED_TRANSLATION_MULTIPLIER = 0.02f
    }
}
