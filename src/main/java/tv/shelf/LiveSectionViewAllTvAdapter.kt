/*
 * Binds the view-all tile that LiveSectionShelfAdapter appends to a shelf's item list, accepting
 * only items whose component is VIEW_ALL_BUTTON. It shows the CTA link title as the label, and a
 * click reports the item with the shelf position, its bound position and the VIEW_ALL tile type.
 */
package tv.shelf

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.OverlayTileBinding
import app.resources6.LayoutIds
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

/**
 * Item adapter for live section items.
 */
class LiveSectionViewAllTvAdapter(private val shelfPosition: Int) : BindableItem<ViewDataBinding, Item> {
    override val layoutResId: Int = LayoutIds.section_view_all_tv_item

    override fun isBindable(data: Item): Boolean = data?.component == Item.ComponentType.VIEW_ALL_BUTTON

    override fun bind(binding: ViewDataBinding, data: Item, eventHandler: ItemEventHandler, position: Int) {
        if (binding !is OverlayTileBinding)
            throw IllegalStateException("[LiveSectionViewAllTVAdapter.bind] binding must be instance of SectionViewAllTvItemBinding, but received: $binding")

        // This cast expects every VIEW_ALL_BUTTON item to be a ViewAllItem; any other type throws
        // ClassCastException here.
        val item = data as ViewAllItem

        // The label is empty when the CTA, its link or its title is missing.
        binding.label.text = item.viewAllCta?.ctaLink?.title ?: ""
        binding.container.setOnClickListener {
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            eventHandler.onActionSelected(ShelfItemClick(data, shelfPosition, position, ContentTileType.VIEW_ALL))
        }


        binding.executePendingBindings()
    }
}
