/*
 * Binds upcoming live tiles into the bff_section_upcoming_live_item layout for non-group items
 * whose component is UPCOMING_LIVE_TILE, setting the item and the constructor's handler on the
 * binding.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import app.binding5.ItemCardBinding
import events.EventHandler
import binder.ItemBinder
import resources.R

class UpcomingLiveItemTypeAdapter(private val upcomingLiveEventHandler: EventHandler<UpcomingLiveItem>) :
    ItemBinder<ItemCardBinding, Item?> {
    override val layoutRes: Int get() {
        return R.layout.bff_section_upcoming_live_item
    }

    override fun bind(
        binding: ItemCardBinding,
        item: Item?,
        eventHandler: EventHandler<Item?>?,
        position: Int,
    ) {
        // The cast throws if the item is null or not an UpcomingLiveItem; bind's own eventHandler
        // argument is unused.
        binding?.setItem(item as UpcomingLiveItem)
        binding?.setItemsObservable(upcomingLiveEventHandler)
    }

    override fun accepts(item: Item?): Boolean {
        return item !is GroupItem && item?.component == Item.ComponentType.UPCOMING_LIVE_TILE
    }
}
