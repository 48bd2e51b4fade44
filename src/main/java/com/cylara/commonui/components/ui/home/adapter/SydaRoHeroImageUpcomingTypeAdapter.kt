/*
 * Binds upcoming live slides to the hero image layout. accepts claims each UpcomingLiveSlideItem
 * and stores its position, and bind sets the item, plus an ItemData pairing it with that position,
 * on a CarouselItemBinding.
 */
package com.cylara.commonui.components.ui.home.adapter

import androidx.databinding.ViewDataBinding
import events.EventHandler as BindingListEventHandler
import binder.PositionalItemBinder as ItemBinder
import events.ItemData
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import gardatix.coordinator.Coordinator
import app.binding5.CarouselItemBinding
import resources.R

class SydaRoHeroImageUpcomingTypeAdapter : ItemBinder<ViewDataBinding, Item> {
    var scrollPages: List<CarouselScrollPageData>? = null
    var callback: Coordinator? = null

    /**
     * Overwritten by every accepted item, so bind sees the position from the most recent accepts
     * call, or -1 before any.
     */
    private var itemPosition = -1

    override val layoutRes: Int get() = R.layout.dynamic_lead_hero_upcoming_image_item

    override fun bind(binding: ViewDataBinding, item: Item, eventHandler: BindingListEventHandler<Item>?) {
        // A binding or item of another type makes check throw IllegalStateException with this
        // message.
        check(binding is CarouselItemBinding) { "[SydaRoHeroImageUpcomingTypeAdapter.bind] binding must be instance of CarouselItemBinding, but received: $binding" }
        check(item is UpcomingLiveSlideItem) { "[SydaRoHeroImageUpcomingTypeAdapter.bind] item must be instance of UpcomingLiveSlideItem, but received: $item" }

        binding.also {
            it.setItem(item)
            it.setItems(ItemData(item, itemPosition))
        }
    }

    override fun accepts(item: Item, position: Int): Boolean {
        return if (item is UpcomingLiveSlideItem) {
            itemPosition = position
            true
        } else false
    }
}
