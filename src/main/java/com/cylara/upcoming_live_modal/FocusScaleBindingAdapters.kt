/*
 * Scales a view up to 1.1 when it gains focus and back to 1.0 when it loses it, through a
 * data-binding attribute. The adapter installs the focus listener, and when the bound flag is true
 * it requests focus and also posts a scale-up. Both paths end in the same 80 ms animation.
 */
package com.cylara.upcoming_live_modal

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import app.logging.Log2

@BindingAdapter("upcomingLiveScaleOnFocusChange")
fun View.bindScaleOnFocus(isFocused: Boolean) {
    setOnFocusChangeListener { view, hasFocus ->
        onScaleFocusChanged(view, hasFocus)
    }
    if (isFocused) {
        requestFocus()
        // Posting makes the scale-up run after the current pass. If the view already had focus,
        // requestFocus fires no focus change, so the listener would not scale it.
        post { scaleUpOnFocus(this) }
    }
}

private fun onScaleFocusChanged(view: View, focused: Boolean) {
    if (focused) {
        Log2.debug("ScaleAnimation", "focused ${view.id}")
        animateScale(view, 1.1f)
    } else {
        Log2.debug("ScaleAnimation", "unfocused ${view.id}")
        animateScale(view, 1.0f)
    }
}

private fun scaleUpOnFocus(view: View) {
    animateScale(view, 1.1f)
}

private fun animateScale(view: View, endValue: Float) {
    // Views that are not attached are left unscaled, so a posted scale-up on a removed view does
    // nothing.
    if (ViewCompat.isAttachedToWindow(view)) {
        view.animate()
            .setDuration(80)
            .scaleX(endValue)
            .scaleY(endValue)
            .start()
    }
}
