/*
 * Binds one upcoming-live tile in a live shelf row and reports clicks on it to the row's event
 * handler. LiveSectionShelfAdapter registers this adapter next to the view-all adapter, and
 * isBindable sends it only items whose component is UPCOMING_LIVE_TILE. Each click carries the
 * shelf position fixed at construction, the tile's bound position and the UPCOMING_LIVE tile type.
 */
package tv.shelf

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.TileItemBinding
import app.resources6.LayoutIds
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

/**
 * Item adapter for live section items.
 */
class LiveSectionUpcomingTvAdapter constructor(private val shelfPosition: Int) : BindableItem<ViewDataBinding, Item> {
    override val layoutResId = LayoutIds.live_section_upcoming_item_tv
    override fun isBindable(item: Item): Boolean = item?.component == Item.ComponentType.UPCOMING_LIVE_TILE

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: ItemEventHandler,
        position: Int) {

        if (binding !is TileItemBinding) {
            throw IllegalStateException("[UpcomingLiveItemMobileTypeAdapter.bind] binding must be instance of SectionUpcomingLiveItemBinding, but received: $binding")
        }

        if (item !is UpcomingLiveItem) {
            throw IllegalStateException("[UpcomingLiveItemMobileTypeAdapter.bind] item must be instance of UpcomingLiveItem, but received: $item")
        }

        binding.setContentItem(item)
        binding.container.setOnClickListener {
            // The position is captured when the tile is bound, not re-read when it is clicked; a
            // tile bound at NO_POSITION reports nothing.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            eventHandler.onActionSelected(ShelfItemClick(item, shelfPosition, position, ContentTileType.UPCOMING_LIVE))
        }
        binding.executePendingBindings()
    }
}
