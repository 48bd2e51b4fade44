package com.cylara.commonui.components.ui.allshows.analytics

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.data.model.api.bff.SeriesItem

/**
 * Analytics hooks for the shows list, on top of the shared component analytics.
 */
interface ShowsAnalytics : BffAnalytics {
    fun trackScreen(screenName: String)
    fun trackSearch(textQuery: String, contentTypeQuery: String?)
    fun trackShowSelected(entry: SeriesItem, upNextAirDate: String, index: Int, selectionSource: String?)
    /** A category tab of the brand was shown (the brand's analytics title, null for "All"). */
    fun onCategoryViewed(brand: String?, category: String)
    /** A brand's shows were shown. */
    fun onBrandViewed(brand: String?)
}
