/*
 * Binds upcoming live tiles: matches accepts only UPCOMING_LIVE_TILE items, and bind sets the
 * item, its event handler and a focus-based enabled flag.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter

import com.cylara.commonui.components.base.adapter.AdapterEvents
import com.cylara.commonui.components.base.adapter.ItemType
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.nbctvapp.databinding.ContentItemBinding2
import com.nbcu.tve.bravotv.androidtv.R

class UpcomingLiveEventTypeAdapter(private val upcomingLiveEventHandler: AdapterEvents<UpcomingLiveItem>) :
    ItemType<ContentItemBinding2, Item> {

    override val layoutId: Int get() = R.layout.bff_section_upcoming_live_item

    override fun matches(item: Item?): Boolean = item?.component == Item.ComponentType.UPCOMING_LIVE_TILE

    override fun bind(
        binding: ContentItemBinding2?,
        item: Item?,
        adapterEvents: AdapterEvents<Item>?,
        position: Int
    ) {
        // An unchecked cast: a matched item that is not an UpcomingLiveItem throws
        // ClassCastException.
        binding?.item = item as UpcomingLiveItem
        binding?.adapter = upcomingLiveEventHandler
        // Records focus only at bind time; it is not updated when focus changes later.
        binding?.isEnabled = binding?.root?.isFocused
    }
}
