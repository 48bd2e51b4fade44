/*
 * On focus, scales the view over 200 ms to scaleFactor (1.057 by default) and raises it 4 dp; on
 * focus loss, returns it to scale 1 and zero elevation. Subclasses call super to keep this
 * behavior.
 */
package app.weltara

import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import ui.animation.AnimationHelper

open class ScaleFocusListener(
    private val scaleFactor: Float = 1.057f
) : View.OnFocusChangeListener {

    private val interpolator = LinearOutSlowInInterpolator()

    private fun View.animateScale(hasFocus: Boolean) {
        when (hasFocus) {
            true -> AnimationHelper.scaleView(this, scaleFactor, interpolator, 200L)
            false -> AnimationHelper.scaleView(this, 1.0f, interpolator, 200L)
        }
    }

    private fun View.applyElevation(hasFocus: Boolean) {
        this.elevation = if (hasFocus) {
            // Converts dp to pixels: density 2 gives 8 px.
            4 * this.context.resources.displayMetrics.density
        } else {
            0 * this.context.resources.displayMetrics.density
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        v.applyElevation(hasFocus)
        v.animateScale(hasFocus)
    }
}
