/*
 * Binds carousel slides. accepts takes any SlideItem and records its position, then bind gives a
 * HomeSlideBinding the slide, its position wrapped in ItemData, and the destination type of the
 * slide's CTA. Because the position lives in a field, bind must follow accepts for the same item.
 */
package com.cylara.commonui.components.ui.home.adapter

import androidx.databinding.ViewDataBinding
import events.EventHandler as BindingListEventHandler
import binder.PositionalItemBinder as ItemBinder
import events.ItemData
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData
import com.cylara.data.model.api.bff.CtaLink
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SlideItem
import gardatix.coordinator.Coordinator
import app.binding5.HomeSlideBinding
import resources.R

class SydaRoCarouselTypeAdapter : ItemBinder<ViewDataBinding, Item> {
    var scrollPages: List<CarouselScrollPageData>? = null
    var callback: Coordinator? = null

    private var itemPosition = -1
    /**
     * This flag belongs to the adapter instance, not to a position. Only the first bind shows the
     * guideline, and every later bind hides it, whichever slide it binds.
     */
    private var hasBound = false

    override val layoutRes: Int get() = R.layout.dynamic_lead_carousel_item

    override fun bind(binding: ViewDataBinding, item: Item, eventHandler: BindingListEventHandler<Item>?) {
        check(binding is HomeSlideBinding) { "[SydaRoCarouselTypeAdapter.bind] binding must be instance of HomeSlideBinding, but received: $binding" }
        check(item is SlideItem) { "[SydaRoCarouselTypeAdapter.bind] item must be instance of SlideItem, but received: $item" }

        binding.also {
            it.setSlideItem(item)
            it.setSlideItems(ItemData(item, itemPosition))
            it.setTileInfo(resolveDestinationType(item))

            if (!hasBound) {
                hasBound = true
                it.setShowGuideline(true)
            } else {
                it.setShowGuideline(false)
            }
        }
    }

    override fun accepts(item: Item, position: Int): Boolean {
        return if (item is SlideItem) {
            itemPosition = position
            true
        } else false
    }

    /**
     * Returns null when the tile, its CTA or its link is missing, so setTileInfo then receives
     * null.
     */
    private fun resolveDestinationType(item: SlideItem): CtaLink.DestinationType? {
        return item.slideTile?.cta?.ctaLink?.destinationType
    }
}
