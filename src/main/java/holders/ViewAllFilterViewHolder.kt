package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.resources13.LayoutIds
import com.nbcu.tve.bravotv.androidtv.R
import viewall.ViewAllFilterItem

/**
 * A date filter chip: its label, shown selected while it is the current filter. A click reports
 * its position and item.
 */
class ViewAllFilterViewHolder private constructor(
    parent: ViewGroup,
    private val onItemClick: (Int, ViewAllFilterItem) -> Unit,
) : ViewAllFilterBaseViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.view_all_filter_item, parent, false)) {

    private val labelText: TextView = itemView.requireViewById(R.id.view_all_filter_label)

    override fun bind(position: Int, item: ViewAllFilterItem) {
        labelText.text = item.label
        itemView.isSelected = item.isSelected
        itemView.setOnClickListener { onItemClick(position, item) }
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (Int, ViewAllFilterItem) -> Unit): ViewAllFilterViewHolder =
            ViewAllFilterViewHolder(parent, onItemClick)
    }
}
