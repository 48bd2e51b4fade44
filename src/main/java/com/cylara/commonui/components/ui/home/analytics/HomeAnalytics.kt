/*
 * Declares analytics callbacks on top of BffAnalytics for screen views, loaded and viewed items,
 * clicks on items, tiles, banners and promos, rail and shelf views, rail changes and replay
 * events; it holds no state and sets no call order.
 */
package com.cylara.commonui.components.ui.home.analytics

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import events.ItemData
import replay.ReplayItem

interface HomeAnalytics : BffAnalytics {
    fun onScreenViewed()
    fun onItemsLoaded(data: ItemData<Item>)
    fun onItemViewed(item: Item)
    fun onItemClicked(item: Item)
    /**
     * The action is a plain String, so this signature enforces no fixed set of actions.
     */
    fun onItemActionClicked(item: Item, action: String)
    fun onTileClicked(item: OnAirNowItem)
    fun onBannerClicked(item: ViewAllItem)
    fun onPromoClicked(item: UpcomingLiveItem)
    fun onRailItemViewed(rail: BffSection, index: Int)
    fun onShelfItemViewed(item: UpcomingLiveSlideItem, index: Int)
    /**
     * Both the rail and each entry of items are nullable, so implementations must accept a null
     * rail and null sections in the list.
     */
    fun onRailChanged(rail: BffSection?, items: List<BffSection?>)
    fun onEventTracked(event: ReplayItem)
}
