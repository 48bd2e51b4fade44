/*
 * Provides a data-binding adapter that scales a view to 1.1 while it has focus and back to 1 when
 * it loses focus, over 80 ms. When the bound value is true, the adapter also requests focus and
 * schedules the scale-up. Animations run only on views attached to a window.
 */
package app.ui.feedback

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import app.logging.Log2

object TempPassScaleAnimation {

    @BindingAdapter("tempPassScaleOnFocusChange")
    @JvmStatic
    fun bindTempPassScaleOnFocusChange(view: View, hasFocus: Boolean) {

        // Each binding replaces any focus-change listener already set on the view.
        view.setOnFocusChangeListener { v, focused ->
            onFocusScaleChanged(v, focused)
        }

        // A false value does not clear existing focus; it only skips the request and the scale-up.
        if (hasFocus) {
            view.requestFocus()
            // Posting defers the scale-up until after the current message, giving the view a
            // chance to attach, since animateScale does nothing while the view is detached.
            view.post {
                scaleUpOnFocus(view)
            }
        }
    }

    private fun scaleUpOnFocus(view: View) {
        animateScale(view, 1.1f)
    }

    private fun onFocusScaleChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            Log2.d("TempPassScaleAnimation","focused ${view.id}")
            animateScale(view, 1.1f)
        } else {
            Log2.d("TempPassScaleAnimation","unfocused ${view.id}")
            animateScale(view, 1f)
        }
    }

    private fun animateScale(view: View, scale: Float) {
        // On a detached view the call is ignored and the scale stays as it was, for example still
        // at 1.1 after losing focus off-screen.
        if (ViewCompat.isAttachedToWindow(view)) {
            view.animate()
                .setDuration(80)
                .scaleX(scale)
                .scaleY(scale)
                .start()
        }
    }
}
