/*
 * Binds upcoming-live tiles on TV. isBindable accepts only UPCOMING_LIVE_TILE components. bindItem
 * sets the UpcomingLiveItem on a ShelfItemBinding and sets a click listener on its content layout.
 * onItemClicked reports a tap as an UPCOMING_LIVE ShelfItemClick. No preview player or gradient
 * event is involved.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.ShelfItemBinding
import app.res4.LayoutResources
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class UpcomingLiveTvAdapter(
    private val eventHandler: ItemEventHandler,
    private val shelfPosition : Int
) : BindableItem<ViewDataBinding, Item> {

    private fun onItemClicked(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        adapter: UpcomingLiveTvAdapter,
        v: View?
    ) {
        // A tile bound at NO_POSITION (-1) sends nothing when tapped.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val upcomingItem = item as UpcomingLiveItem
        // For example, tile 0 of shelf 3 sends (item, 3, 0, UPCOMING_LIVE) to the handler passed
        // to bind.
        eventHandler.onActionSelected(
            ShelfItemClick(
                item,
                adapter.shelfPosition,
                position,
                ContentTileType.UPCOMING_LIVE
            )
        )
    }
    override val layoutResId: Int
        get() = LayoutResources.section_upcoming_live_item_tv

    override fun isBindable(data: Item): Boolean {
        return isUpcomingLiveTile(data as Item?)
    }

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: ItemEventHandler,
        position: Int
    ) {
        bindItem(binding!!, item as Item?, eventHandler!!, position)
    }
    fun bindItem(
        binding: ViewDataBinding,
        item: Item?,
        eventHandler: ItemEventHandler,
        position: Int
    ) {
        // Both checks throw IllegalStateException with these messages on a wrong binding or item
        // type.
        check(binding is ShelfItemBinding) { "[UpcomingLiveItemAdapterTV.bind] binding must be instance of SectionUpcomingLiveItemBinding, but received: $binding" }
        check(item is UpcomingLiveItem) { "[UpcomingLiveItemAdapterTV.bind] item must be instance of UpcomingLiveItem, but received: $item" }
        var upcomingLiveItemTvBinding = binding as ShelfItemBinding
        var nowPlaying = item as UpcomingLiveItem
        upcomingLiveItemTvBinding.setItem(nowPlaying)

        // Only the content layout reacts to taps, not the whole root view.
        upcomingLiveItemTvBinding.contentLayout
            .setOnClickListener { v: View? ->
                this.onItemClicked(
                    position,
                    item,
                    eventHandler,
                    this,
                    v
                )
            }
        // Applies the item to the views right away.
        upcomingLiveItemTvBinding.executePendingBindings()
    }
    fun isUpcomingLiveTile(item: Item?): Boolean {
        // A null item gives false, and so does any component type other than UPCOMING_LIVE_TILE.
        return item?.getComponent() === ComponentType.UPCOMING_LIVE_TILE
    }


}
