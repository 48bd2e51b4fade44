/*
 * Binds an upcoming-live tile into its layout and reports taps to the event handler. Each tap is
 * sent as a ShelfItemClick carrying the item, the shelf position fixed at construction and the
 * item's position at bind time.
 */
package app.shelf

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import app.layout.LayoutIds
import app.tiles.SectionUpcomingLiveItemBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

/**
 * Upcoming item adapter
 * */
internal class UpcomingLiveItemAdapter(private val shelfPosition: Int) : BindableItem<ViewDataBinding, Item> {

    override fun getLayoutResId(): Int = LayoutIds.section_upcoming_live_item

    override fun isBindable(item: Item?): Boolean {
        // A null item or any other component is rejected, so this adapter handles only
        // upcoming-live tiles in the shared list.
        return item?.component == Item.ItemComponent.UPCOMING_LIVE_TILE
    }

    override fun bind(binding: ViewDataBinding, item: Item?, eventHandler: ItemEventHandler, position: Int) {
        check(binding is SectionUpcomingLiveItemBinding) { "[UpcomingLiveItemMobileTypeAdapter.bind] binding must be instance of SectionUpcomingLiveItemBinding, but received: $binding" }
        binding.item = item as UpcomingLiveItem
        binding.upcomingLiveContainer.setOnClickListener {
            // -1 marks an item without an adapter position
            if (position == -1) return@setOnClickListener
            // The item and position are the ones captured when this view was bound, so the view
            // must be rebound to report a new position.
            eventHandler.onActionSelected(ShelfItemClick(item, shelfPosition, position, ContentTileType.UPCOMING_LIVE))
        }
        binding.executePendingBindings()
    }
}
