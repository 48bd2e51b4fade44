package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import viewall.ViewAllFilterItem

/**
 * A date filter of the view-all filters row.
 */
abstract class ViewAllFilterBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int, item: ViewAllFilterItem)
}
