package view

import android.view.View

/**
 * Shows the view, or removes it from the layout ([View.GONE]).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
