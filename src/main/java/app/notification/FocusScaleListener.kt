/*
 * Reacts to a view's focus changes by setting its elevation and scale. Gaining focus lifts the
 * view to 4dp and scales it to scaleFactor with a linear-out-slow-in curve and a duration of 200.
 * Losing focus sets elevation to zero and scales it back to 1.
 */
package app.notification

import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import ui.animation.AnimationHelper

open class FocusScaleListener(private val scaleFactor: Float = 1.057f) : View.OnFocusChangeListener {

  private val interpolator = LinearOutSlowInInterpolator()

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    updateElevation(v, hasFocus)
    animateScale(v, hasFocus)
  }

  private fun updateElevation(v: View, hasFocus: Boolean) {
    val elevation = if (hasFocus) 4f else 0f
    val density = v.context.resources.displayMetrics.density

    // Elevation is set in pixels, so the dp value is multiplied by density; at density 2, focus
    // gives 8 px.
    v.elevation = elevation * density
  }

  private fun animateScale(v: View, hasFocus: Boolean) {
    if (hasFocus) {
      AnimationHelper.scaleView(v, scaleFactor, interpolator, 200L)
    } else {
      AnimationHelper.scaleView(v,1f, interpolator, 200L)
    }
  }
}
