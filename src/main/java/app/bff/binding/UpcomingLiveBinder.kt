/*
 * Binds upcoming-live tiles that are not group items. The binding receives the item, the
 * upcoming-live event handler and whether the tile's root view has focus at bind time.
 */
package app.bff.binding

import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.nbcu.tve.bravotv.androidtv.R
import app.databinding2.BffSectionUpcomingLiveItemBinding
import events.EventHandler
import binder.ItemBinder

class UpcomingLiveBinder(private val upcomingLiveEventHandler: EventHandler<UpcomingLiveItem>) : ItemBinder<BffSectionUpcomingLiveItemBinding, Item?> {
    override val layoutRes: Int
        get() = R.layout.bff_section_upcoming_live_item

    override fun bind(binding: BffSectionUpcomingLiveItemBinding, item: Item?, eventHandler: EventHandler<Item?>?, position: Int) {
        // The cast expects every accepted item to be an UpcomingLiveItem instance. An item of
        // another class with this component would throw here.
        binding?.setItem(item as UpcomingLiveItem)
        binding?.setItemResource(upcomingLiveEventHandler)
        // Highlighting reflects focus only at bind time; later focus changes are not observed
        // here.
        binding?.setHighlighted(binding.root?.isFocused)
    }

    override fun accepts(item: Item?): Boolean {
        return item !is GroupItem && item?.component === Item.ComponentType.UPCOMING_LIVE_TILE
    }
}
