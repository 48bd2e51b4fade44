/*
 * Adapts a list of TabItem into TabViewHolder rows for one shelf, passing its shelf position and
 * listener to every holder. setItems replaces the whole list, and updateSelection flips selected
 * flags; both trigger a full rebind. Stable ids come from each item's id.
 */
package tabs

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logging.Log2

class TabsAdapter(private val shelfPosition: Int, private val listener: TabListener) :
    RecyclerView.Adapter<TabViewHolder>(),
    TabItemsConsumer {

    private val items: MutableList<TabItem> = mutableListOf()

    init {
        Log2.debug("LsgTabsAdapterTV", "<init> shelfPosition: %s", shelfPosition)
        // With stable ids on, getItemId returns each item's id, so the list should not contain two
        // items with the same id.
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(items: List<TabItem>) {
        Log2.debug("LsgTabsAdapterTV", "[setItems] items.size: %s", items.size)
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = items[position]
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder.ViewHolderFactory.create(parent, shelfPosition, listener)
    }

    fun updateSelection(previous: Int, selected: Int) {
        Log2.debug(
            "LsgTabsAdapterTV",
            "[updateFontSelection] previous: %s, selected: %s",
            previous,
            selected
        )
        // Both indices must be valid positions. previous is cleared before selected is set, so
        // passing the same index twice leaves that tab selected.
        items[previous].selected = false
        items[selected].selected = true
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id
    }
}
