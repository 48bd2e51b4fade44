/*
 * Binds replay tiles on TV. isBindable accepts only REPLAY_TILE components. bindItem puts the
 * ReplayItem into a SectionReplayItemTvBinding and sets a click listener on its container.
 * onItemClicked turns a tap into a REPLAY ShelfItemClick for the handler passed to bind.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.SectionReplayItemTvBinding
import app.res4.LayoutResources
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType
import com.cylara.logic.model.ContentTileType
import replay.ReplayItem
import shelf.item.ShelfItemClick

/**
 * Holds only the shelf position. The handler comes from each bind call, and no gradient or preview
 * settings are used.
 */
class ReplayTvAdapter(
    private val shelfPosition: Int) : BindableItem<ViewDataBinding, Item> {
    private fun onItemClicked(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        replayItemTVTypeAdapter: ReplayTvAdapter,
        view: View?
    ) {
        // A tile bound at NO_POSITION (-1) reports nothing.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val replayItem = item as ReplayItem
        // For example, tile 2 of shelf 5 sends (item, 5, 2, REPLAY).
        eventHandler.onActionSelected(
            ShelfItemClick(
                item,
                replayItemTVTypeAdapter.shelfPosition,
                position,
                ContentTileType.REPLAY
            )
        )
    }

    override val layoutResId: Int
        get() = LayoutResources.section_replay_item_tv

    override fun isBindable(data: Item): Boolean {
        return isReplayItem(data as Item?)
    }
    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: ItemEventHandler,
        position: Int
    ) {
        bindItem(binding!!, item as Item?, eventHandler!!, position)
    }
    fun bindItem(binding: ViewDataBinding, item: Item?, eventHandler: ItemEventHandler, position: Int) {
        // Either check throws IllegalStateException before any view is changed.
        check(binding is SectionReplayItemTvBinding) { "[ReplayItemAdapterTV.bind] binding must be instance of SectionReplayItemTvBinding, but received: $binding" }
        check(item is ReplayItem) { "[ReplayItemAdapterTV.bind] item must be instance of ReplayItem, but received: $item" }
        val replayBinding = binding as SectionReplayItemTvBinding
        replayBinding.setItem(item as ReplayItem)
        replayBinding.itemContainer
            .setOnClickListener { v: View? ->
                this.onItemClicked(
                    position,
                    item,
                    eventHandler,
                    this,
                    v
                )
            }
        // Applies the item to the layout right away, not on the next frame.
        replayBinding.executePendingBindings()
    }

    fun isReplayItem(item: Item?): Boolean {
        // Null input gives false, as does any component type other than REPLAY_TILE.
        return item?.getComponent() == ComponentType.REPLAY_TILE
    }
}
