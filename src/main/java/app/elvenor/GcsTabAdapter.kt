/*
 * Keeps one shelf's tab items and binds each to a GcsTabViewHolder that reports focus and clicks
 * to the shared listener. setItems replaces the whole list; setSelectedPosition then flips flags
 * on those same item objects in place.
 */
package app.elvenor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logging.Log2

class GcsTabAdapter(
  private val shelfPosition: Int,
  private val listener: GcsTabListener,
) : RecyclerView.Adapter<GcsTabViewHolder>() {
  private val items = mutableListOf<GcsTabItem>()

  init {
    // getItemId returns each item's id, so ids should be unique within the list.
    setHasStableIds(true)
  }

  fun setItems(items: List<GcsTabItem>) {
    Log2.info("ElveNorAdapterTV", "[setItems] items.size: %s", items.size)
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GcsTabViewHolder {
    return GcsTabViewHolder.create(parent, shelfPosition, listener)
  }

  override fun onBindViewHolder(holder: GcsTabViewHolder, position: Int) {
    val item = items[position]
    holder.bind(position, item)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemId(position: Int): Long {
    return items[position].id
  }

  fun setSelectedPosition(position: Int) {
    Log2.info("ElveNorAdapterTV", "[setSelectedPosition] position: %s", position)
    items.forEachIndexed { index, item ->
      val isSelected = index == position

      // Only changed flags trigger a redraw. Moving the selection from 2 to 4 notifies just
      // indices 2 and 4, and a position outside the list deselects every item.
      if (item.selected != isSelected) {
        item.selected = isSelected
        notifyItemChanged(index)
      }
    }
  }
}
