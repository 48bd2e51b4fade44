/*
 * Sets the left compound drawable of a TextView to one of four add or remove icons, chosen by
 * whether the button removes and whether it has focus.
 */
package focus

import android.view.View
import android.widget.TextView
import com.nbcu.tve.bravotv.androidtv.R

object FocusIconBinder {
    @JvmStatic
    fun setAddRemoveIcon(view: View, isFocused: Boolean, isRemove: Boolean) {
        // The cast throws ClassCastException if the view is not a TextView.
        val textView = view as TextView
        if (isRemove) {
            if (isFocused) {
                // Intrinsic bounds size each drawable to its own dimensions; the top, right and
                // bottom slots are cleared.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    view.getResources().getDrawable(R.drawable.ic_remove_focused),
                    null,
                    null,
                    null
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    view.getResources().getDrawable(R.drawable.ic_remove_unfocused),
                    null,
                    null,
                    null
                )
            }
        } else if (isFocused) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                view.getResources().getDrawable(R.drawable.ic_add_focused),
                null,
                null,
                null
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                view.getResources().getDrawable(R.drawable.ic_add_unfocused),
                null,
                null,
                null
            )
        }
    }
}
