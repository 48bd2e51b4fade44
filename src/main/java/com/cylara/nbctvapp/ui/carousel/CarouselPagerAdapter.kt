/*
 * Turns a list of Items into carousel pages and selection events. Each page fragment is built from
 * the item at its index, and selecting a page pushes that item and its index onto the event
 * handler that matches its type.
 */
package com.cylara.nbctvapp.ui.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import events.EventHandler
import events.ItemData
import app.carousel.CarouselPagerAdapter as BaseSlideshowPagerAdapter
import gardatix.coordinator.Coordinator

class CarouselPagerAdapter(
    fragmentManager: FragmentManager,
    private var items: List<Item>,
    private val gardatixCoordinator: Coordinator,
    private val slideItemEventHandler: EventHandler<SlideItem>,
    private val upcomingLiveSlideEventHandler: EventHandler<UpcomingLiveSlideItem>
) : BaseSlideshowPagerAdapter(fragmentManager) {

    fun emitSlideSelection(position: Int) {
        // Positions past the end of the list are ignored instead of throwing.
        if (position >= items.size) return

        when (val item = items.get(position)) {
            is SlideItem -> slideItemEventHandler.subject().onNext(ItemData(item, position))
            is UpcomingLiveSlideItem -> upcomingLiveSlideEventHandler.subject().onNext(ItemData(item, position))
            else -> { } // ignore
        }

    }

    /**
     * Swaps the backing list and returns the list passed in; later getCount and getItem calls read
     * the new list.
     */
    fun updateItems(items: List<Item>) = items.also {
        this.items = items
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        // Fragments get position + 1, so index 0 becomes 1; any other item type gets an empty
        // Fragment.
        return when (val item = items.get(position)) {
            is SlideItem -> CarouselItemFragment.newInstance(item, position + 1).also { fragment -> fragment.setCallback(gardatixCoordinator) }



            is UpcomingLiveSlideItem -> CarouselUpcomingLiveItemFragment.newInstance(item, position + 1).also { fragment -> fragment.setGardatixCoordinator(gardatixCoordinator) }
            else -> Fragment()
        }
    }
}
