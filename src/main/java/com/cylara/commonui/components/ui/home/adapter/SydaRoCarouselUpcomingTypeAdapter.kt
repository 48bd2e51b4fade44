/*
 * Binds upcoming live slides in a carousel. accepts records the position of each
 * UpcomingLiveSlideItem, and bind fills the binding with the item, its position as ItemData and
 * the load-more handler given at construction, then sizes the title text. The first bind on the
 * adapter also turns on the loading flag.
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
import databinding.DynamicLeadCarouselUpcomingItemBinding
import resources.R

class SydaRoCarouselUpcomingTypeAdapter(
    private val upcomingLiveEventHandler: BindingListEventHandler<UpcomingLiveSlideItem>,
) : ItemBinder<ViewDataBinding, Item> {
    var scrollPages: List<CarouselScrollPageData>? = null
    var callback: Coordinator? = null

    private var itemPosition = -1
    private var hasBound = false

    override val layoutRes: Int get() = R.layout.dynamic_lead_carousel_upcoming_item

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandlerItem: BindingListEventHandler<Item>?
    ) {
        check(binding is DynamicLeadCarouselUpcomingItemBinding) { "[SydaRoCarouselUpcomingTypeAdapter.bind] binding must be instance of DynamicLeadCarouselUpcomingItemBinding, but received: $binding" }
        check(item is UpcomingLiveSlideItem) { "[SydaRoCarouselUpcomingTypeAdapter.bind] item must be instance of UpcomingLiveSlideItem, but received: $item" }

        binding.also {
            it.item = item
            it.pagingHandler = ItemData(item, itemPosition)
            // Load-more events go to the handler fixed at construction.
            it.loadMoreHandler = upcomingLiveEventHandler
            adjustTitleTextSize(it, item.tile?.title)
            // Only the first bind sets isLoading to true; later binds leave whatever value the
            // binding already holds.
            if (!hasBound) {
                hasBound = true
                it.isLoading = true
            }
        }

    }

    override fun accepts(item: Item, position: Int): Boolean {
        return if (item is UpcomingLiveSlideItem) {
            itemPosition = position
            true
        } else false
    }

    // Longer titles get a smaller font size.
    private fun adjustTitleTextSize(binding: DynamicLeadCarouselUpcomingItemBinding, title: String?) {
        // A null title has a null length, which matches no range, so it falls to else and gets
        // 20f. For example, a 40-character title lands in 39..43 and gets 22f, while a
        // 60-character title gets 20f.
        val textSize = when(title?.length) {
            in 0..38 -> 25f
            in 39..43 -> 22f
            in 44..47 -> 20f
            else -> 20f
        }
        binding.actionView.textSize = textSize
    }
}
