/*
 * Turns clicks and modal loads on the view-all screen into analytics calls. Each public method
 * reads fields from a ViewAllResultItem or ViewAllFilterItem and replaces missing text with empty
 * strings. It then passes positional arguments to AnalyticsTracker, using the application as
 * context. Most methods also write a debug line under TAG first. No state is kept between calls
 * except the application reference.
 */
package analytics

import android.app.Application
import analytics.model.EventState
import app.analytics.AnalyticsTracker
import app.logging.Log2
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl
import com.cylara.data.model.api.bff.ItemType
import viewall.ViewAllFilterItem
import viewall.ViewAllResultItem

class ViewAllAnalytics(
    private val application: Application
): BffAnalyticsImpl(application) {
    /**
     * Reports a sign-up click. Missing brand or program titles become empty strings, so a null
     * viewAllUpcomingData still logs an event.
     */
    private fun trackAnalyticsEvent(item: ViewAllResultItem, eventName: String) {

        val brandTitle = item.viewAllUpcomingData?.analyticsBrandTitle ?: ""
        val programTitle = item.viewAllUpcomingData?.analyticsProgramTitle ?: ""

        AnalyticsTracker.logSignUpClick(
            application,
            eventName,
            programTitle,
            "",
            brandTitle,
            null
        )
    }

    /**
     * The caller supplies the event name; everything else comes from the item.
     */
    fun trackItemClick(item: ViewAllResultItem, itemClickName: String) {
        trackAnalyticsEvent(item, itemClickName)
    }

    /**
     * Logs a modal load with the modal name and type from the upcoming data, each empty when
     * absent. The position appears only in the debug line.
     */
    fun logUpcomingLiveModalLoaded(position: Int, item: ViewAllResultItem) {
        Log2.debug(TAG, "[logOnUpcomingLiveModalLoaded] #position: $position, item: ${item.dateLabel}")

        val modalName = item.viewAllUpcomingData?.analyticsModalName ?: ""
        val modalType = item.viewAllUpcomingData?.analyticsModalType ?: ""

        AnalyticsTracker.logModalLoad(
            application,
            modalName,
            modalType
        )
    }

    fun trackFilterClick(viewAllFilterItem: ViewAllFilterItem) {
        Log2.debug(TAG, "[trackFilterClick] item: ${viewAllFilterItem.label}")

        // The filter's display date, not its label, is sent as the item title. The remaining
        // details are left null or false.
        val itemTitle = viewAllFilterItem.displayDate
        AnalyticsTracker.logItemClickDetails(
            application,
            itemTitle,
            null,
            null,
            null,
            null,
            false,
            null
        )
    }

    /**
     * Reports a click on live content with a fixed "Live" content type. The event state is LIVE
     * when isLive is set, otherwise UPCOMING.
     */
    fun trackLiveContentClick(
        position: Int,
        viewAllResultItem: ViewAllResultItem
    ) {
        Log2.debug(TAG, "[trackLiveContentClick] #position: $position, item: ${viewAllResultItem.dateLabel}")

        val itemTitle = viewAllResultItem.title
        val sport = viewAllResultItem.sport ?: ""
        val league = viewAllResultItem.league ?: ""
        val eventState = if (viewAllResultItem.isLive) EventState.LIVE else EventState.UPCOMING
        val description = viewAllResultItem.description ?: ""
        val id = viewAllResultItem.pid.toString()
        val entitlement = viewAllResultItem.entitlement

        // Arguments are positional, so their order must match logContentClickNoLogic exactly;
        // league is passed before sport here.
        AnalyticsTracker.logContentClickNoLogic(
            application,
            null,
            position,
            0,
            "",
            itemTitle,
            "Live",
            "",
            "",
            id,
            entitlement,
            null,
            description,
            null,
            null,
            null,
            "",
            "",
            league,
            sport,
            eventState.state
        )
    }

    /**
     * Replay clicks go through logContentClickSle with a fixed "Regular" type. Here a null
     * entitlement becomes an empty string, while the live and upcoming methods pass entitlement
     * through unchanged.
     */
    fun trackReplayContentClick(position: Int, item: ViewAllResultItem) {
        Log2.debug(TAG, "[trackReplayContentClick] #position: $position, item: ${item.dateLabel}")

        val itemTitle = item.title
        val entitlement = item.entitlement ?: ""
        val id = item.pid.toString()

        AnalyticsTracker.logContentClickSle(
            application,
            position,
            0,
            "",
            "Regular",
            "",
            itemTitle,
            "",
            null,
            "",
            "",
            "",
            entitlement,
            id
        )
    }

    fun trackUpcomingItemClick(position: Int, item: ViewAllResultItem) {
        Log2.debug(TAG, "[trackUpcomingItemClick] #position: $position, item: ${item.dateLabel}")

        val itemTitle = item.title
        // Single live events are reported as SLE and everything else as FER, sent in the enum's
        // string form.
        val itemType = if (item.isSingleLiveEvent) ItemType.SLE else ItemType.FER
        val sport = item.sport ?: ""
        val league = item.league ?: ""
        val eventState = if (item.isLive) EventState.LIVE else EventState.UPCOMING
        val id = item.pid.toString()
        val entitlement = item.entitlement
        val description = item.description ?: ""

        AnalyticsTracker.logContentClick(
            application,
            null,
            position,
            0,
            "",
            "",
            itemTitle,
            itemType.toString(),
            "",
            "",
            id,
            entitlement,
            null,
            description,
            null,
            null,
            null,
            "",
            "",
            sport,
            league,
            eventState.state
        )
    }

    /**
     * Logs a page load rather than a click, using the fixed label "View More" for the given page.
     */
    fun trackViewMoreClick(pageName: String) {
        val logClickName = "View More"
        AnalyticsTracker.logPageLoadSimple(application, pageName, logClickName)
    }


    companion object {
        private const val TAG = "ViewAllAnalytics"
    }
}
