/*
 * Bound values drive view state here: focus scales a view to 1.08 and back to 1.0 (null counts as
 * unfocused), a float sets LinearLayout weight, and a boolean switches between VISIBLE and GONE.
 */
package app.animation

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import app.device3.SafeScaleAnimUtils

@BindingAdapter("isFocused")
fun View?.bindFocusScale(isFocused: Boolean?) {
    if (isFocused == true) SafeScaleAnimUtils.animateScaleIfAttached(
        1.08f,
        this
    )
    else SafeScaleAnimUtils.animateScaleIfAttached(1.0f, this)
}

/**
 * The parent must be a LinearLayout, or the cast throws. Reassigning the layout params makes the
 * view lay out again.
 */
@BindingAdapter("progressFloatValue")
fun View.bindProgressWeight(weight: Float) {
    (layoutParams as LinearLayout.LayoutParams).apply {
        this.weight = weight
        layoutParams = this
    }
}

@BindingAdapter("visibility")
fun View.bindVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
