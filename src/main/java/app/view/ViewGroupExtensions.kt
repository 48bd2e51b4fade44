/*
 * Checks only direct children, in index order, and returns the first that matches the predicate,
 * or null.
 */
package app.view

import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.findChild(predicate: (View) -> Boolean): View? {

    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (predicate(child)) {
            return child
        }
    }
    return null
}
