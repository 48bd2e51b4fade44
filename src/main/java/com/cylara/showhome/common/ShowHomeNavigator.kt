package com.cylara.showhome.common

import com.cylara.logic.model.ShelfItem
import com.cylara.showhome.domain.model.ShowHomeViewState
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener

/**
 * Defines navigation actions for the ShowHome feature.
 */
interface ShowHomeNavigator {

    /** Navigate back. */
    fun goBack()

    /**
     * Opens the about view for a show; imageUrl defaults to null and badge to an empty string.
     */
    fun openAboutView(
        showId: String,
        title: String,
        rank: Int,
        imageUrl: String? = null,
        badge: String = ""
    )

    /** Open the Show Home screen for a given state. */
    fun openShowHome(
        showHomeState: ShowHomeViewState,
        shouldReplaceCurrent: Boolean
    )

    /** Open a video with its Algolia query and object ids. */
    fun openVideo(
        item: ShelfItem,
        algoliaQueryId: String,
        algoliaObjectId: String
    )

    /** Display upcoming live modal for an item. */
    fun openUpcomingLiveModal(
        item: ShelfItem,
        upcomingLiveModalListener: UpcomingLiveModalListener
    )

    /** Open live video. */
    fun openLive(item: ShelfItem)

    /** Open "On Air Now". */
    fun openOnAirNow(item: ShelfItem)

    /** Open marketing view. */
    fun openMarketing(item: ShelfItem)

    /** Open premium view. */
    fun openPremium(item: ShelfItem)

    /** Open series view. */
    fun openSeries(item: ShelfItem)

    /** Open brand tile view. */
    fun openBrandTile(item: ShelfItem)
}
