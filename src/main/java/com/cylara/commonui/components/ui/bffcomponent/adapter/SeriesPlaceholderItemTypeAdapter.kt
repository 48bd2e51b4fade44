/*
 * Supplies the placeholder layout for series and movie rows, accepting only GroupItem instances
 * whose component is SERIES_TILE or MOVIE_TILE, the inverse of SeriesItemTypeAdapter's group test.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.databinding.ViewDataBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import events.EventHandler
import binder.ItemBinder
import resources.R

class SeriesPlaceholderItemTypeAdapter :
    ItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int get() = R.layout.bff_section_placeholder_series_item

    /**
     * Empty on purpose: no variables are set on the placeholder layout.
     */
    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int,
    ) {
    }

    override fun accepts(item: Item): Boolean = item is GroupItem &&
            (item.component == Item.ComponentType.SERIES_TILE || item.component == Item.ComponentType.MOVIE_TILE)
}
