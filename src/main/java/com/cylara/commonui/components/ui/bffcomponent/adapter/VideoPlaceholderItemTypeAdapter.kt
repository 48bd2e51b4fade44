/*
 * Supplies the placeholder layout for group items of seven tile components: video, replay, brand,
 * playlist, upcoming live, smart tile and on-air-now. Non-group items of these components are
 * rejected, and bind sets nothing.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.databinding.ViewDataBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import events.EventHandler
import binder.ItemBinder
import resources.R

class VideoPlaceholderItemTypeAdapter:
    ItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int get() = R.layout.bff_section_placeholder_video_item

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
    }

    /**
     * Series and movie groups are left out here; SeriesPlaceholderItemTypeAdapter accepts those
     * instead.
     */
    override fun accepts(item: Item): Boolean = item is GroupItem &&
            (item.component == Item.ComponentType.VIDEO_TILE || item.component == Item.ComponentType.REPLAY_TILE ||
                    item.component == Item.ComponentType.BRAND_TILE ||
                    item.component == Item.ComponentType.PLAYLIST_TILE ||
                    item.component == Item.ComponentType.UPCOMING_LIVE_TILE
                    || item.component == Item.ComponentType.SMART_TILE || item.component == Item.ComponentType.ON_AIR_NOW)
}
