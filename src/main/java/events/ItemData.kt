package events

import android.view.View
import java.lang.ref.WeakReference

/**
 * An item together with its position in the row, carousel or list it was picked from. An index
 * of -1 marks an event that carries no position.
 */
data class ItemData<T>(@JvmField val item: T, @JvmField val index: Int) {
    /** The view the item was picked in (a story opens its screen from it), held weakly. */
    var viewReference: WeakReference<View> = WeakReference<View>(null)
        private set

    fun setRootView(view: View) {
        viewReference = WeakReference(view)
    }
}
