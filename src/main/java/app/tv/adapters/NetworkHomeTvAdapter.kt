/*
 * Binds brand tiles on TV. isBindable accepts only items whose component is BRAND_TILE. bindItem
 * fills a BrandTileGradientBinding with the tile, the gradient event, the preview flag and the
 * preview-player settings. A click on the container then goes through onItemClicked as a
 * BRAND_TILE_TYPE ShelfItemClick. The click goes to the handler passed to bind, which shadows the
 * one given to the constructor.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.EnvConfig
import app.databinding7.BrandTileGradientBinding
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BrandItem
import com.cylara.data.model.api.bff.Item
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class NetworkHomeTvAdapter(
    private val eventHandler: ItemEventHandler,
    private val gradientBackgroundEvent : GradientBackgroundEvent,
    private val shouldShowPreviews : Boolean,
    private val shelfPosition : Int
) : BindableItem<ViewDataBinding, Item> {
        override val layoutResId: Int
        get() = LayoutResources.network_item_list_tv
    override fun isBindable(data: Item): Boolean {
        return isBrandTile(data as Item?)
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
        // Both checks throw IllegalStateException with these messages, so a wrong binding or
        // non-BrandItem fails the bind before any view is touched.
        check(binding is BrandTileGradientBinding) { "[NetworkHomeTVTypeAdapter.bind] binding must be instance of NetworkItemListTvBinding, but received: $binding" }
        check(item is BrandItem) { "[NetworkHomeTVTypeAdapter.bind] item must be instance of BrandTileItem, but received: $item" }
        val tileItem = item as BrandItem
        binding.setBrandTile(tileItem)
        binding.setGradientEvent(gradientBackgroundEvent)
        binding.setGardatixEnabled(shouldShowPreviews)
        val previewView = binding.preview
        previewView.gardatixKey = EnvConfig.getInstance().gardatixKey
        previewView.imagePolicy = EnvConfig.getInstance().imagePolicyUrl
        previewView.videoLoopingDisabled = false
        previewView.videoHighRes = true
        // The still image and the video id both come from the brand tile's static and horizontal
        // preview fields.
        previewView.setImageUrl(tileItem.brandTile.staticPreviewImage)
        previewView.setVideoId(tileItem.brandTile.horizontalPreview)


        binding.container.setOnClickListener { v: View? -> onItemClicked(position, item, eventHandler, this, v) }

        // Applies the variables set above at once, instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    fun isBrandTile(item: Item?): Boolean {
        // For enum constants, === gives the same result as ==. A null item or any other component
        // gives false.
        return item?.getComponent() === Item.ComponentType.BRAND_TILE
    }
    private fun onItemClicked(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        adapter: NetworkHomeTvAdapter,
        v: View?
    ) {
        // A tile bound at NO_POSITION (-1) ignores taps.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val brandItem = item as BrandItem
        // The click carries the Item itself, for example (item, shelfPosition, 4, BRAND_TILE_TYPE)
        // for the tile bound at position 4.
        eventHandler.onActionSelected(
            ShelfItemClick(
                item,
                adapter.shelfPosition,
                position,
                ContentTileType.BRAND_TILE_TYPE
            )
        )
    }
}
