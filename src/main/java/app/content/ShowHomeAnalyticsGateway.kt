/*
 * Declares the sink that receives ShowHome analytics events. ShowHomeAnalyticsManagerImpl forwards
 * each of its own calls to the matching method here with the same arguments, so adding an event
 * means changing both interfaces and that class together. Most events carry the ShelfItem involved
 * plus the current ShowHomeAction, while the show-details events carry a HomeContent instead.
 */
package app.content

import app.auth.HomeContent
import app.auth.ShowHomeAction
import com.cylara.logic.model.ShelfItem

/**
 * Gateway for logging ShowHome analytics.
 */
interface ShowHomeAnalyticsGateway {
    fun logErrorEvent(state: ShowHomeAction)

    fun logOnAirNowContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logOnUpcomingLiveModalLoaded(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logItemViewed(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logItemClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    /**
     * No ShelfItem is passed, so the item can only be identified through state.
     */
    fun logFavoriteChanged(state: ShowHomeAction, isFavorite: Boolean)

    fun logOnPremiumContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logOnMarketingContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logUpcomingLiveContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    /**
     * itemClickName arrives exactly as the manager received it and is not part of the manager's
     * debug line.
     */
    fun logOnUpcomingLiveModalDismissClicked(
        itemData: ShelfItem,
        itemClickName: String,
        state: ShowHomeAction
    )

    fun logBrandItemContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logCtaClick(state: ShowHomeAction, isPrimaryCta: Boolean)

    /**
     * The manager calls this from a task run on schedulers.io(), not on the thread that reported
     * the event.
     */
    fun logShowDetailsAsync(data: HomeContent)

    fun logSeriesContentClick(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logErrorEmptyStateEvent(state: ShowHomeAction)

    fun logShowDetailsError(data: HomeContent)
}
