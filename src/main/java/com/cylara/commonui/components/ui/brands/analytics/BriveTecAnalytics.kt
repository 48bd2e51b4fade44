/*
 * Declares the analytics events a brand landing screen reports on top of the shared BffAnalytics
 * set: page view, upcoming-live item views and clicks, modal opening and CTA, and on-air-now
 * clicks.
 */
package com.cylara.commonui.components.ui.brands.analytics

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

interface BriveTecAnalytics: BffAnalytics {
    fun trackBriveTecView()
    fun trackItemView(item: UpcomingLiveItem)
    fun trackItemClick(tileItem: UpcomingLiveItem, itemClickName: String)
    fun trackUpcomingModalOpen(upcomingLiveItem: UpcomingLiveItem)
    fun trackOnAirNowClick(onAirNowItem: OnAirNowItem)
    fun trackUpcomingModalCta(upcomingLiveItem: UpcomingLiveItem)
}
