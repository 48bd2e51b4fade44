/*
 * Binds the view-all item into its layout and reports taps to the event handler. Each tap is sent
 * as a ShelfItemClick tagged as view-all, carrying the shelf position fixed at construction and
 * the item's position at bind time.
 */
package app.shelf

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import app.layout.LayoutIds
import app.tiles.SectionViewAllItemBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

/**
 * View all item adapter
 * */
internal class ViewAllItemAdapter(private val shelfPosition: Int) : BindableItem<ViewDataBinding, Item> {

    override fun getLayoutResId(): Int = LayoutIds.section_view_all_item

    override fun isBindable(item: Item?): Boolean {
        // A null item or any other component is rejected, so only the view-all button entry of the
        // shelf list lands here.
        return item?.component == Item.ItemComponent.VIEW_ALL_BUTTON
    }

    override fun bind(binding: ViewDataBinding, item: Item?, eventHandler: ItemEventHandler, position: Int) {
        check(binding is SectionViewAllItemBinding) { "[LiveSectionViewAllMobileTypeAdapter.bind] binding must be instance of SectionViewAllItemBinding, but received: $binding" }
        binding.item = item as ViewAllItem
        binding.viewAllContainer.setOnClickListener {
            // -1 marks an item without an adapter position
            if (position == -1) return@setOnClickListener
            // The position is the one captured at bind time, not read again when the tap happens.
            eventHandler.onActionSelected(ShelfItemClick(item, shelfPosition, position, ContentTileType.VIEW_ALL))
        }
        binding.executePendingBindings()
    }
}
