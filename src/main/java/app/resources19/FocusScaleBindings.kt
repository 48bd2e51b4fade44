/*
 * Data binding adapter that scales a view to 1.1 while it has focus and back to 1 when focus
 * leaves, over 80 ms, animating only when the view is attached to a window. When the bound flag is
 * true, the view also requests focus and posts a scale-up to its message queue, so the scale runs
 * after the current pass instead of at once.
 */
@file:JvmName("FocusScaleBindings")

package app.resources19

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import app.logging.Log2

private fun scaleView(v: View, scale: Float) {
    // Only animate views that are attached to a window
    if (ViewCompat.isAttachedToWindow(v)) {
        v.animate().setDuration(80).scaleX(scale).scaleY(scale).start()
    }
}

@BindingAdapter(value = ["upcomingLiveScaleOnFocusChange"])
fun bindFocusScale(view: View, uiData: Boolean){
    view.apply {
        onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
        if (uiData) {
            requestFocus()
            this.post { scaleUpView(this) }
        }
    }
}

private fun onFocusChanged(view: View, hasFocus: Boolean) {
    if (hasFocus) {
        Log2.debug("ScaleAnimation", "focused ${view.id}")
        scaleView(view, 1.1f)
    } else {
        Log2.debug("ScaleAnimation", "unfocused ${view.id}")
        scaleView(view, 1f)
    }
}

private fun scaleUpView(v: View) {
    scaleView(v, 1.1f)
}
