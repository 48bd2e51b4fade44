/*
 * Binds series and movie tiles into one layout, bff_section_series_item; accepts takes non-group
 * items whose component is SERIES_TILE or MOVIE_TILE.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.databinding.ViewDataBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.items.GroupItem
import events.EventHandler
import binder.ItemBinder
import app.resources3.BR
import resources.R

class SeriesItemTypeAdapter(private val seriesEventHandler: EventHandler<SeriesItem>) :
    ItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int get() {
        return R.layout.bff_section_series_item
    }

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
        // Items of any other class are skipped silently, leaving the binding's earlier seriesItem
        // and eventHandler values in place.
        if (item is SeriesItem) {
            binding.setVariable(BR.seriesItem, item)
            binding.setVariable(BR.eventHandler, seriesEventHandler)
        }
    }

    /**
     * GroupItem cases of these two components match SeriesPlaceholderItemTypeAdapter instead.
     */
    override fun accepts(item: Item): Boolean {
        return item !is GroupItem &&
            (item.component == Item.ComponentType.SERIES_TILE || item.component == Item.ComponentType.MOVIE_TILE)
    }
}
