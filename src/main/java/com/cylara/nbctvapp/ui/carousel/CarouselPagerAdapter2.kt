/*
 * Builds one fragment per carousel item for the pager and reports slide selections to the matching
 * event handler. The `items` list is shared by `getItem`, `getCount` and `notifySlideSelected`,
 * and `replaceItems` swaps it. Each fragment gets the same coordinator.
 */
package com.cylara.nbctvapp.ui.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cylara.commonui.components.base.adapter.AdapterEvents
import com.cylara.commonui.components.base.adapter.ItemListAdapter
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem

class CarouselPagerAdapter2(
    fragmentManager: FragmentManager,
    private var items: List<Item>,
    private val gardatixCoordinator: GardatixCoordinator,
    private val slideItemEventHandler: AdapterEvents<SlideItem>,
    private val upcomingLiveSlideEventHandler: AdapterEvents<UpcomingLiveSlideItem>
) : CarouselPagerAdapter(manager = fragmentManager) {

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        // Items of any other type get a blank `Fragment`, so the page count still equals
        // `items.size`.
        return when (item) {
            is SlideItem -> {
                // The fragment receives `position + 1`, so the item at position 0 is passed 1.
                CarouselItemFragment.newInstance(item, position + 1)
                    .apply {
                        setGardatixCoordinator(gardatixCoordinator)
                    }
            }
            is UpcomingLiveSlideItem -> {
                CarouselUpcomingLiveItemFragment.newInstance(item, position + 1)
                    .apply {
                        setGardatixCoordinator(gardatixCoordinator)
                    }
            }
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    fun notifySlideSelected(position: Int) {
        // guard clause
        if (items.size <= position) return

        // Only `SlideItem` and `UpcomingLiveSlideItem` emit an event, each to its own handler. The
        // emitted pair keeps the zero-based position, unlike the `position + 1` passed in
        // `getItem`.
        val slideItem = items[position]
        if (slideItem is SlideItem) {
            val item = ItemListAdapter(slideItem, position)
            slideItemEventHandler.clickSubject.onNext(item)
        } else if (slideItem is UpcomingLiveSlideItem) {
            val item = ItemListAdapter(slideItem, position)
            upcomingLiveSlideEventHandler.clickSubject.onNext(item)
        }
    }

    fun replaceItems(items: List<Item>): List<Item> {
        // Only the reference is swapped and the same list is returned. Nothing here notifies the
        // pager that the data changed.
        this.items = items
        return items
    }

}
