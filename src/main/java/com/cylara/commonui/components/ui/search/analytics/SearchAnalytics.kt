/*
 * Declares the search tracking hooks that implementations of AnalyticsBase must supply: generic
 * events, typed terms, actions, a selected result, the result list and filter use. Callers pass
 * already-formatted values. Most arguments are strings, with only the match count and result
 * position in trackSearchResults typed as Int.
 */
package com.cylara.commonui.components.ui.search.analytics

import app.injection.AnalyticsBase
import com.cylara.logic.model.AlgoliaRootSearch

/**
 * Every argument is nullable except the counts, so implementations must cope with missing values
 * (the root search is null before any query has answered).
 */
interface SearchAnalytics : AnalyticsBase {
    fun trackSearchEvent(
        activity: String?,
        eventName: String?,
        linkName: String?,
    )

    fun trackSearchTerm(
        activity: String?,
        productContext: String?,
    )

    fun trackSearchAction(
        linkPosition: String?,
        linkName: String?,
    )

    /**
     * Positions and the result count arrive as strings here, unlike trackSearchResults. The lockup
     * flag and the lockup position describe placement inside a grouped tile.
     */
    fun trackSearchResultSelected(
        showTitle: String?,
        seasonNumber: String?,
        videoId: String?,
        brand: String?,
        contentPosition: String?,
        customShelfPosition: String?,
        customShelfTitle: String?,
        lockup: Boolean?,
        lockUpContentPosition: String?,
        selectionType: String?,
        searchTerm: String?,
        searchOutcome: String?,
        resultCount: String?,
        sport: String?,
        league: String?,
    )

    /**
     * Receives both flattened fields of one hit and the whole AlgoliaRootSearch, so an
     * implementation can read extra response data without a new parameter.
     */
    fun trackSearchResults(
        searchTerm: String?,
        exactMatchCount: Int,
        resultsPosition: Int,
        searchOutcome: String?,
        autoCompleteID: String?,
        searchTerms: String?,
        title: String?,
        tmsID: String?,
        parentBrand: String?,
        contentRendition: String?,
        videoID: String?,
        liveContentID: String?,
        consumptionMethod: String?,
        sport: String?,
        league: String?,
        algoliaRootSearch: AlgoliaRootSearch?,
        title2: String?,
    )

    fun trackSearchFilter(
        activity: String?,
        eventName: String?,
    )
}
