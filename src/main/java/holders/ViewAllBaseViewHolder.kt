package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import viewall.ViewAllItem

/**
 * A row of the view-all results grid.
 */
abstract class ViewAllBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int, item: ViewAllItem)
}
