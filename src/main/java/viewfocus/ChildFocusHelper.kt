package viewfocus

import android.view.ViewGroup

/**
 * Hands a container's focus state down to its children (as their selected state, through every
 * level), so their look follows the container rather than their own focus.
 */
object ChildFocusHelper {

    @JvmStatic
    fun propagateFocus(parent: ViewGroup, hasFocus: Boolean) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            child.isSelected = hasFocus
            if (child is ViewGroup) {
                propagateFocus(child, hasFocus)
            }
        }
    }

    @JvmStatic
    fun updateChildFocus(parent: ViewGroup, hasFocus: Boolean) = propagateFocus(parent, hasFocus)
}
