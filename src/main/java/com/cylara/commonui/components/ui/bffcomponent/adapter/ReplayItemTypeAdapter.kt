/*
 * Binds replay tiles into the bff_section_replay_item layout, accepting only non-group items whose
 * component is REPLAY_TILE and passing the item and the constructor's handler to the binding.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import app.binding5.ContentCardBinding
import events.EventHandler
import binder.ItemBinder
import replay.ReplayItem
import resources.R

class ReplayItemTypeAdapter(private val replayEventHandler: EventHandler<ReplayItem>) :
    ItemBinder<ContentCardBinding, Item?> {
    override val layoutRes: Int get() {
        return R.layout.bff_section_replay_item
    }

    override fun bind(
        binding: ContentCardBinding,
        item: Item?,
        eventHandler: EventHandler<Item?>?,
        position: Int
    ) {
        // This cast throws if the item is null or not a ReplayItem; accepts only checks the
        // component, not the class.
        val replayItem = item as ReplayItem
        binding?.setContent(replayItem)
        binding?.setContents(replayEventHandler)
    }

    override fun accepts(item: Item?): Boolean {
        return item !is GroupItem && item?.component == Item.ComponentType.REPLAY_TILE
    }
}
