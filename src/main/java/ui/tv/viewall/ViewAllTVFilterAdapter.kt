/*
 * Shows the filter options of a TV view-all screen and tracks which one is selected. Items arrive
 * through setItems, and each row is bound by a filter view holder that passes clicks to
 * onItemClick. setSelectedPosition asks for a redraw of each row whose own selected flag disagrees
 * with the old or new selection, and then stores the new index. selectedPosition starts at 0.
 */
package ui.tv.viewall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logging.Log2 as Logger
import holders.ViewAllFilterBaseViewHolder
import holders.ViewAllFilterViewHolder
import viewall.ViewAllFilterItem

class ViewAllTVFilterAdapter(
    private val onItemClick: (Int, ViewAllFilterItem) -> Unit
): RecyclerView.Adapter<ViewAllFilterBaseViewHolder>() {

    private val items = ArrayList<ViewAllFilterItem>()
    /**
     * Index of the previous selection; the next setSelectedPosition call reads it before
     * overwriting it.
     */
    private var selectedPosition = 0

    init {
        Logger.d(TAG, "/init/ adapter: %s", this)
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ViewAllFilterBaseViewHolder, position: Int) {
        holder.bind(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllFilterViewHolder {
        when (viewType) {
            0 -> {
                return ViewAllFilterViewHolder.create(parent, onItemClick)
            }
            else -> {
                throw IllegalStateException("unexpected viewType: $viewType")
            }
        }
    }

    fun setItems(newItems: List<ViewAllFilterItem>){
        Logger.d(TAG, "[setItems] items.size: %s", newItems.size)
        // New items go after any already held, since nothing is cleared here.
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int){
        Logger.d(TAG, "[setSelectedPosition] position: %s", position)

        // A row counts as selected when it is the new or the previous position, and it is redrawn
        // only when its isSelected flag differs; with previous 0 and new 3, rows 0 and 3 are
        // redrawn if their flags are false, and any other row if its flag is true.
        items.forEachIndexed { index, item ->
            val isItemSelected = index == position || index == selectedPosition
            Logger.d(TAG, "[setSelectedPosition] index: $index, isItemSelected: $isItemSelected, item.selected: ${item.isSelected}")

            if (item.isSelected != isItemSelected) {
                Logger.d(TAG, "[setSelectedPosition] notifyItemChanged($index)")
                notifyItemChanged(index)
            }
        }

        // Stored after the loop so that the loop still compares against the old selection.
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With stable ids turned on in init, the id equals the index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the single view type that onCreateViewHolder accepts.
        return 0
    }

    private companion object {
        private const val TAG = "ViewAllTVFilterAdapter"

    }

}
