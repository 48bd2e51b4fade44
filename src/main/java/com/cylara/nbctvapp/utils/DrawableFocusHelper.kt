/*
 * Sets the left compound icon of a TextView for add or remove actions and swaps focused and
 * unfocused artwork as focus changes.
 */
package com.cylara.nbctvapp.utils

import android.view.View
import android.widget.TextView
import com.nbcu.tve.bravotv.androidtv.R

object DrawableFocusHelper {

    @JvmStatic
    fun applyFocusIcon(view: View, hasFocus: Boolean, shouldRemove: Boolean) {
        // The view must be a TextView; any other view throws a ClassCastException here.
        val textView = (view as TextView)
        // shouldRemove picks the remove or add pair, and hasFocus picks the focused or unfocused
        // icon: false with focus gives ic_add_focused. Passing null clears the top, right and
        // bottom drawables.
        if (shouldRemove) {
            if (hasFocus) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    view.resources.getDrawable(
                        R.drawable.ic_remove_focused
                    ), null, null, null
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    view.resources.getDrawable(
                        R.drawable.ic_remove_unfocused
                    ), null, null, null
                )
            }
        } else {
            if (hasFocus) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    view.resources.getDrawable(
                        R.drawable.ic_add_focused
                    ), null, null, null
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    view.resources.getDrawable(
                        R.drawable.ic_add_unfocused
                    ), null, null, null
                )
            }
        }
    }
}
