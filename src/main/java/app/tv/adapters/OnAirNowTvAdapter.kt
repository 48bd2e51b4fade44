/*
 * Binds on-air-now tiles on TV. isBindable accepts only items whose component is ON_AIR_NOW.
 * bindItem fills a NowPlayingTileBinding with the item and gradient event, a progress flag taken
 * from the item's treatments and a live flag taken from its channel id. A tap on the root view is
 * reported through onItemClicked as ON_AIR_NOW_TYPE. The constructor's handler is shadowed by the
 * one passed to bind.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.NowPlayingTileBinding
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick
import strings.StringUtils

class OnAirNowTvAdapter(
    private val eventHandler: ItemEventHandler,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val shelfPosition : Int
) : BindableItem<ViewDataBinding, Item> {

    private fun onItemClicked(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        adapter: OnAirNowTvAdapter,
        v: View?
    ) {
        // Taps are ignored when the tile was bound at position -1.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val onAirNowItem = item as OnAirNowItem
        // The shelf position comes from the adapter instance, and the tile position comes from the
        // value captured at bind time.
        eventHandler.onActionSelected(
            ShelfItemClick(
                item,
                adapter.shelfPosition,
                position,
                ContentTileType.ON_AIR_NOW_TYPE
            )
        )
    }

    /**
     * Matches the whole entry, so "smarterContinueWatching" must appear exactly as one list
     * element. An empty list gives false.
     */
    private fun hasSmarterTreatment(treatments: List<String>): Boolean {
        return treatments.contains("smarterContinueWatching")
    }
    override val layoutResId: Int
        get() = LayoutResources.section_on_air_now_item_tv
    fun isOnAirNowItem(item: Item?): Boolean {
        // Null input or any other component type gives false.
        return item?.getComponent() == ComponentType.ON_AIR_NOW
    }
    override fun isBindable(data: Item): Boolean {
        return isOnAirNowItem(data as Item?)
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
        // A wrong binding type or a non-OnAirNowItem makes check throw IllegalStateException
        // before anything is set.
        check(binding is NowPlayingTileBinding) { "[OnAirNowItemTVTypeAdapter.bind] binding must be instance of SectionOnAirNowItemBinding, but received: $binding" }
        check(item is OnAirNowItem) { "[OnAirNowItemTVTypeAdapter.bind] item must be instance of OnAirNowItem, but received: $item" }
        val nowPlayingItemBinding = binding as NowPlayingTileBinding
        val nowPlayingTileTv: OnAirNowItem = item as OnAirNowItem
        nowPlayingItemBinding.setNowPlaying(nowPlayingTileTv)
        nowPlayingItemBinding.setGradientEvent(gradientBackgroundEvent)
        val treatments = nowPlayingTileTv.getTreatments()
        // Progress is shown only for tiles whose treatments include that one entry.
        nowPlayingItemBinding.setShowProgress(hasSmarterTreatment(treatments))
        // The live flag comes from StringUtils.equals on the tile's channel id and a fixed id,
        // called with the third argument true.
        nowPlayingItemBinding.setLive(
            StringUtils.equals(
                nowPlayingTileTv.getTile().getChannelId(),
                "nbcnews",
                true
            )
        )
        nowPlayingItemBinding.root
            .setOnClickListener { v: View? ->
                this.onItemClicked(
                    position,
                    item,
                    eventHandler,
                    this,
                    v
                )
            }
        // Pushes the values set above into the views right away.
        nowPlayingItemBinding.executePendingBindings()
    }
}
