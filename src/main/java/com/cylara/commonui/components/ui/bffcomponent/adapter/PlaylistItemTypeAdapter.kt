/*
 * Binds playlist tiles into the bff_section_playlist_item layout: accepts takes non-group items
 * whose component is PLAYLIST_TILE, and bind sets the item and the constructor's handler as
 * binding variables.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.databinding.ViewDataBinding
import com.cylara.data.model.api.bff.BffPlaylistItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import events.EventHandler
import binder.ItemBinder
import app.resources3.BR
import resources.R

class PlaylistItemTypeAdapter(private val playlistEventHandler: EventHandler<BffPlaylistItem>) :
    ItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int get() {
        return R.layout.bff_section_playlist_item
    }

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
        // Items of any other class are skipped, so the binding keeps whatever variables it had.
        if (item is BffPlaylistItem) {
            binding.setVariable(BR.playlistItem, item)
            // The handler given at construction is used; bind's eventHandler argument is ignored.
            binding.setVariable(BR.eventHandler, playlistEventHandler)
        }
    }

    override fun accepts(item: Item): Boolean {
        return item !is GroupItem && item.component == Item.ComponentType.PLAYLIST_TILE
    }
}
