/*
 * Implements ShowHomeAnalyticsManager as a thin layer over ShowHomeAnalyticsGateway. Each override
 * receives the event's arguments, usually writes a debug line tagged with TAG, and then calls the
 * gateway method of the same name with the same arguments. No state is kept between calls.
 * logShowDetailsAsync is the one method that does not call the gateway directly and instead runs
 * it through runTask on schedulers.io(). logItemViewed, logFavoriteChanged, logShowDetailsAsync
 * and logShowDetailsError write no debug line. Because every event is delegated unchanged, any
 * filtering or mapping of the data happens in the gateway implementation, not here.
 */
package app.content

import app.auth.HomeContent
import app.auth.ShowHomeAction
import app.logging.Log2
import com.cylara.logic.model.ShelfItem
import scheduling.Schedulers
import tasks.runTask

/**
 * Concrete implementation for logging ShowHome analytics.
 */
class ShowHomeAnalyticsManagerImpl(
    private val analyticsGateway: ShowHomeAnalyticsGateway,
    private val schedulers: Schedulers
) : ShowHomeAnalyticsManager {
    override fun logErrorEvent(state: ShowHomeAction) {
        // The debug line carries only the method name, not the state.
        Log2.debug(TAG, "[logErrorEvent]")
        analyticsGateway.logErrorEvent(state)
    }

    override fun logOnAirNowContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        // The %s placeholders are filled from itemData and state in that order, so they render
        // through their toString.
        Log2.debug(TAG, "[logOnAirNowContentClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logOnAirNowContentClicked(itemData, state)
    }

    override fun logOnUpcomingLiveModalLoaded(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logOnUpcomingLiveModalLoaded] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logOnUpcomingLiveModalLoaded(itemData, state)
    }

    override fun logItemViewed(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        // No debug line is written here; the call goes straight to the gateway.
        analyticsGateway.logItemViewed(itemData, state)
    }

    override fun logItemClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logItemClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logItemClicked(itemData, state)
    }

    override fun logFavoriteChanged(state: ShowHomeAction, isFavorite: Boolean) {
        // Forwarded without a debug line.
        analyticsGateway.logFavoriteChanged(state, isFavorite)
    }

    override fun logOnPremiumContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logOnPremiumContentClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logOnPremiumContentClicked(itemData, state)
    }

    override fun logOnMarketingContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logOnMarketingContentClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logOnMarketingContentClicked(itemData, state)
    }

    override fun logUpcomingLiveContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logUpcomingLiveContentClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logUpcomingLiveContentClicked(itemData, state)
    }

    override fun logOnUpcomingLiveModalDismissClicked(
        itemData: ShelfItem,
        itemClickName: String,
        state: ShowHomeAction
    ) {
        // The log shows itemData and state but not itemClickName, although all three are passed
        // on.
        Log2.debug(TAG, "[logOnUpcomingLiveModalDismissClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logOnUpcomingLiveModalDismissClicked(itemData, itemClickName, state)
    }

    override fun logBrandItemContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logBrandItemContentClicked] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logBrandItemContentClicked(itemData, state)
    }

    override fun logCtaClick(state: ShowHomeAction, isPrimaryCta: Boolean) {
        // Both the state and the CTA flag appear in the debug line.
        Log2.debug(TAG, "[logCtaClick] ShowHomeState: %s, isPrimaryCTA: %s", state, isPrimaryCta)
        analyticsGateway.logCtaClick(state, isPrimaryCta)
    }

    override fun logShowDetailsAsync(data: HomeContent) {
        // Every other method calls the gateway directly. This one wraps the call in a task on the
        // io scheduler, so the caller is not the thread that invokes the gateway.
        schedulers.io().runTask {
            analyticsGateway.logShowDetailsAsync(data)
        }
    }

    override fun logSeriesContentClick(
        itemData: ShelfItem,
        state: ShowHomeAction
    ) {
        Log2.debug(TAG, "[logSeriesContentClick] itemData: %s, stateData: %s", itemData, state)
        analyticsGateway.logSeriesContentClick(itemData, state)
    }

    override fun logErrorEmptyStateEvent(state: ShowHomeAction) {
        Log2.debug(TAG, "[logErrorEmptyStateEvent]")
        analyticsGateway.logErrorEmptyStateEvent(state)
    }

    override fun logShowDetailsError(data: HomeContent) {
        // Forwarded directly, without a debug line and without the io scheduler used by
        // logShowDetailsAsync.
        analyticsGateway.logShowDetailsError(data)
    }

    private companion object {
        /**
         * Shared tag for every debug line in this class.
         */
        private const val TAG = "ShowHomeAnalyticsManager"
    }
}
