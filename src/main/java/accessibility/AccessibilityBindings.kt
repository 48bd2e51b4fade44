package accessibility

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for screen-reader behaviour: which views take accessibility focus and what
 * they announce.
 */
object AccessibilityBindings {

    @JvmStatic
    @BindingAdapter("accessibilityFocusable")
    fun markFocusable(view: View, focusable: Boolean) {
        view.isFocusable = focusable
        view.importantForAccessibility =
            if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    /**
     * Announces the view's content description after the delay, so a description bound in the
     * same pass is read out.
     */
    @JvmStatic
    @BindingAdapter("announceEnabled", "announceDelay")
    fun announceWithDelay(view: View, announce: Boolean?, delayMs: Int) {
        if (announce == true) {
            view.postDelayed({ view.contentDescription?.let { view.announceForAccessibility(it) } }, delayMs.toLong())
        }
    }

    @JvmStatic
    fun announceForAccessibility(view: View, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.announceForAccessibility(text)
        }
    }
}
