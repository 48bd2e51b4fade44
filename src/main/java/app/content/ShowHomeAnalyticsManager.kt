/*
 * Declares the ShowHome analytics API that ShowHomeInteractorImpl depends on, mirroring
 * ShowHomeAnalyticsGateway method for method. ShowHomeAnalyticsManagerImpl implements it by
 * writing debug lines for most events and passing each call straight to the gateway.
 */
package app.content

import app.auth.HomeContent
import app.auth.ShowHomeAction
import com.cylara.logic.model.ShelfItem

/**
 * Manager for logging ShowHome analytics.
 */
interface ShowHomeAnalyticsManager {
    /**
     * Takes only the state; logErrorEmptyStateEvent below is the separate event for the
     * empty-state error.
     */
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
     * itemClickName is forwarded untouched to the gateway.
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
     * ShowHomeInteractorImpl calls this from the loadShowDetails success callback with the loaded
     * content. The implementation hands the gateway call to the io scheduler.
     */
    fun logShowDetailsAsync(data: HomeContent)

    fun logSeriesContentClick(
        itemData: ShelfItem,
        state: ShowHomeAction
    )

    fun logErrorEmptyStateEvent(state: ShowHomeAction)

    fun logShowDetailsError(data: HomeContent)
}
