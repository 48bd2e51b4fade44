/*
 * One-shot layout listener: after the next layout of the view it is attached to, it focuses the
 * item at a fixed adapter position in the category item list, if that holder exists then.
 */
package app.player2

import android.view.View
import app.databinding7.CategoryItemBinding
import app.logging.Log2

class GcsTabFocusListener(
    private val binding: CategoryItemBinding,
    private val position: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first so the listener fires only once per registration.
        v.removeOnLayoutChangeListener(this)
        val viewHolder = binding.categoryItemListRecyclerView.findViewHolderForAdapterPosition(position)
        Log2.verbose(
            "GcsSectionAdapterTV",
            "[loadTabSectionSelected] selectedPosition: %s, viewHolder: %s",
            binding.categoryItemListRecyclerView.selectedPosition,
            viewHolder,
        )
        viewHolder?.itemView?.requestFocus()
    }
}
