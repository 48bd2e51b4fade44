/*
 * Binds sport video-on-demand tiles into a TileBinding. accepts picks which items this binder
 * handles, and bind pushes the item, a live flag, the shared click handler and the tile image into
 * the binding.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.compose.runtime.internal.StabilityInferred
import events.EventHandler
import binder.ItemBinder
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.data.model.api.bff.items.GroupItem
import app.binding5.TileBinding
import app.resources3.ResourceIds2

@StabilityInferred(parameters = 0)
class VideoSportItemTypeAdapter(
    private val videoItemEventHandler: EventHandler<VideoItem>
) : ItemBinder<TileBinding, Item?>{
    override val layoutRes: Int get() = ResourceIds2.bff_section_video_sport_item

    /**
     * The checks run left to right and stop early, so the cast to VideoItem only runs for
     * non-group VIDEO_TILE items. Any such item that is not a VideoItem throws ClassCastException
     * here.
     */
    override fun accepts(item: Item?): Boolean =
        item !is GroupItem && item?.component == Item.ComponentType.VIDEO_TILE
                && (item as VideoItem).isSportVOD

    override fun bind(binding: TileBinding, item: Item?, itemData: EventHandler<Item?>?, bindingPosition: Int) {
        binding ?: error("[VideoSportItemTypeAdapter.bind] binding must be instance of BffSectionVideoSportItemBinding, but received: $binding")
        if (item !is VideoItem) error("[VideoSportItemTypeAdapter.bind] item must be instance of VideoItem, but received: $item")
        // Throws when videoTile is null or is not a VideoTile.
        val tile = item.videoTile as VideoTile
        // The live flag is whatever isTileAccessible returns for the tile's resource id, watched
        // state and locked state.
        val isLive = OutOfPackageUtils.isTileAccessible(tile.resourceId, tile.isInWatchedState, tile.isLocked)
        binding.setTile(item)
        binding.setLive(isLive)
        binding.setCarouselItems(videoItemEventHandler)

        binding.setTileData(getVideoTileImage(item))
    }

    /**
     * Returns null when either the tile or its image is absent.
     */
    private fun getVideoTileImage(item: VideoItem): BffImage? {
        val customImage: BffImage? = item.videoTile?.image
        return customImage
    }
}
