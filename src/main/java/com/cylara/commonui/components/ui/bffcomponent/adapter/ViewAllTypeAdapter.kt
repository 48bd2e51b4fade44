/*
 * Binds "view all" button items by putting the item and the click handler into an ItemListBinding.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.compose.runtime.internal.StabilityInferred
import events.EventHandler
import binder.ItemBinder
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.ViewAllItem
import app.binding5.ItemListBinding
import app.resources3.ResourceIds2

@StabilityInferred(parameters = 0)
class ViewAllTypeAdapter(
    private val clickEventHandler: EventHandler<ViewAllItem>
) : ItemBinder<ItemListBinding, Item?> {

    override val layoutRes: Int get() = ResourceIds2.bff_section_view_all_item

    override fun accepts(item: Item?): Boolean = item?.component == Item.ComponentType.VIEW_ALL_BUTTON

    override fun bind(binding: ItemListBinding, item: Item?, itemData: EventHandler<Item?>?, bindingPosition: Int) {
        // accepts checks only the component type, so an item with VIEW_ALL_BUTTON that is not a
        // ViewAllItem throws ClassCastException here.
        val viewAllItem = item as ViewAllItem
        binding?.setItem(viewAllItem)
        binding?.setItems(clickEventHandler)
    }
}
