/*
 * Holds the list of view-all tiles for a TV grid and binds each one to a tile view holder that
 * forwards clicks to onItemClick. setItems either replaces or extends the list and then redraws
 * everything. Ids equal positions, and every row uses view type 0.
 */
package ui.tv.viewall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logging.Log2 as Logger
import holders.ViewAllBaseViewHolder
import holders.ViewAllTileViewHolder
import viewall.ViewAllItem

class ViewAllTVAdapter(
    private val onItemClick: (Int, ViewAllItem) -> Unit
) : RecyclerView.Adapter<ViewAllBaseViewHolder>() {

    private val items = ArrayList<ViewAllItem>()

    init {
        Logger.d(TAG, "/init/ adapter: %s", this)
        // Because getItemId returns the position, each item's stable id is simply its index.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ViewAllBaseViewHolder, position: Int) {
        holder.bind(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllTileViewHolder {
        // getItemViewType only returns 0, so any other value throws.
        when (viewType){
            0 -> {
                return ViewAllTileViewHolder.create(parent, onItemClick)
            }
            else ->{
                throw IllegalStateException("unexpected viewType: $viewType")
            }
        }

    }

    fun setItems(newItems: List<ViewAllItem>, loadMoreStartPosition: Int){
        Logger.d(TAG, "[setItems] items.size: %s", newItems.size)

        // Loading from the first position replaces the current items
        if (loadMoreStartPosition == 0) {
            items.clear()
        }

        // A nonzero start position only means append; with 20 items held and 20 new ones at start
        // 20, the list holds 40.
        items.addAll(newItems)
        // Redraws every row because the change is not reported per range.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    private companion object {
        private const val TAG = "ViewAllTVAdapter"

    }
}
