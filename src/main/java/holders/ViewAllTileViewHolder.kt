/*
 * Binds one tile of the view-all results grid. A result item fills the title and secondary title,
 * and a date header puts its date in the title. The create factory inflates the tile layout into
 * the parent without attaching it, and the caller supplies the click callback.
 */
package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.resources13.LayoutIds
import com.nbcu.tve.bravotv.androidtv.R
import viewall.ViewAllItem
import viewall.ViewAllResultItem
import viewall.items.DateHeaderItem

/**
 * A result tile: its title over its secondary title (a date header shows only its date). A click
 * reports the tile's position and item.
 */
class ViewAllTileViewHolder private constructor(
    parent: ViewGroup,
    private val onItemClick: (Int, ViewAllItem) -> Unit,
) : ViewAllBaseViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.view_all_item, parent, false)) {

    private val titleText: TextView = itemView.requireViewById(R.id.view_all_item_title)
    private val secondaryText: TextView = itemView.requireViewById(R.id.view_all_item_secondary_title)

    override fun bind(position: Int, item: ViewAllItem) {
        when (item) {
            is ViewAllResultItem -> {
                titleText.text = item.title
                secondaryText.text = item.secondaryTitle
            }
            is DateHeaderItem -> {
                titleText.text = item.date
                // Cleared because a recycled holder may still show an earlier result's secondary
                // title.
                secondaryText.text = ""
            }
        }
        // Set again on each bind so a recycled view reports its current position and item.
        itemView.setOnClickListener { onItemClick(position, item) }
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (Int, ViewAllItem) -> Unit): ViewAllTileViewHolder =
            ViewAllTileViewHolder(parent, onItemClick)
    }
}
