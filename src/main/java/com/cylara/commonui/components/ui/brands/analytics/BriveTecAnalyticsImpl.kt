/*
 * Turns brand landing screen events into AnalyticsTracker calls, filling missing optional fields
 * with empty strings or nulls. The brandTitle passed at construction is reported as the brand on
 * page loads and item views. Item clicks and the upcoming modal's CTA both go through one private
 * method that logs a sign-up click. The modal calls read their data from the tile's
 * upcomingLiveModal.
 */
package com.cylara.commonui.components.ui.brands.analytics

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import app.analytics.AnalyticsTracker
import app.analytics.OmnitureManager

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

import analytics.model.EventState

@StabilityInferred(parameters = 1)
class BriveTecAnalyticsImpl(application: Application, private val brandTitle: String) : BffAnalyticsImpl(application),
    BriveTecAnalytics {

    /**
     * Reports the item through logContentClick, using the item's own position and its parent
     * shelf's position, title and type.
     */
    override fun trackItemView(item: UpcomingLiveItem) {
        AnalyticsTracker.logContentClick(
            application,
            null,
            item.analyticsData.position,
            item.analyticsData.parentAnalyticsData.position,
            item.analyticsData.parentAnalyticsData.title,
            item.analyticsData.parentAnalyticsData.shelfType,
            item.itemAnalytics.secondaryTitle ?: "",
            item.itemAnalytics.programType ?: "",
            item.itemAnalytics.title ?: "",
            item.itemAnalytics.seasonNumber,
            item.tile?.v4ID,
            item.itemAnalytics.liveEntitlement,
            brandTitle,
            item.itemAnalytics.brand?.title ?: "",
            null,
            null,
            null,
            item.analyticsData.parentAnalyticsData.sponsorName,
            item.analyticsData.parentAnalyticsData.machineName ?: "",
            item.itemAnalytics.sport ?: "",
            item.itemAnalytics.league ?: "",
            (if (item.tile?.isLive() == true) EventState.LIVE else EventState.UPCOMING).state
        )
    }

    /**
     * Logs the page load with a fixed page name and type plus brandTitle, then reports the same
     * brandTitle as the network to Omniture.
     */
    override fun trackBriveTecView() {
        AnalyticsTracker.logPageLoadWithValue(application, "Brand Landing Page", "Brand Landing Page",
            "None", 0, brandTitle)
        OmnitureManager.trackNetwork(brandTitle);
    }

    override fun trackItemClick(tileItem: UpcomingLiveItem, itemClickName: String) {
        trackItemClickEvent(tileItem, itemClickName)
    }

    /**
     * Nothing is logged unless the tile, its upcomingLiveModal and that modal's analytics are all
     * present; a missing modal name or type is sent as an empty string.
     */
    override fun trackUpcomingModalOpen(upcomingLiveItem: UpcomingLiveItem) {
        upcomingLiveItem.tile?.upcomingLiveModal?.analytics?.let {

            AnalyticsTracker.logModalLoad(application, it.modalName ?: "", it.modalType ?: "")
        }
    }


    /**
     * Shared by item clicks and the modal CTA: itemClickName is the click label, and a missing
     * brand becomes an empty string.
     */
    private fun trackItemClickEvent(tileItem: UpcomingLiveItem, itemClickName: String) {

        AnalyticsTracker.logSignUpClick(
            application,
            itemClickName,
            tileItem.itemAnalytics.title,
            tileItem.itemAnalytics.seasonNumber,
            tileItem.itemAnalytics.brand?.title ?: "",
            null
        )
    }

    /**
     * Callers must pass an item whose programTitle is set, because the non-null assertion throws
     * otherwise. The state is always LIVE, and a null brand, machine name, league or sport is sent
     * as an empty string.
     */
    override fun trackOnAirNowClick(onAirNowItem: OnAirNowItem) {
        AnalyticsTracker.logContentClickNoLogic(
            application,
            null,
            onAirNowItem.analyticsData.position,
            onAirNowItem.analyticsData.parentAnalyticsData.position,
            onAirNowItem.analyticsData.parentAnalyticsData.title,
            onAirNowItem.itemAnalytics.episodeTitle ?: "",
            EventState.LIVE.state,
            onAirNowItem.itemAnalytics.programTitle!!,
            onAirNowItem.itemAnalytics.seasonNumber,
            onAirNowItem.tile.v4ID,
            null,
            null,
            if (onAirNowItem.itemAnalytics.brand != null) onAirNowItem.itemAnalytics.brand!!.title else "",
            null,
            null,
            null,
            null,
            onAirNowItem.analyticsData.parentAnalyticsData.machineName ?: "",
            onAirNowItem.itemAnalytics?.league ?: "",
            onAirNowItem.itemAnalytics?.sport ?: "",
            null
        )
    }


    /**
     * The modal's ctaText becomes the click label, for example a CTA reading "Watch" is logged as
     * a sign-up click named "Watch". Nothing is logged when the tile, modal or modal data is
     * missing.
     */
    override fun trackUpcomingModalCta(upcomingLiveItem: UpcomingLiveItem) {
        upcomingLiveItem.tile?.upcomingLiveModal?.data?.let {
            trackItemClickEvent(upcomingLiveItem, it.ctaText ?: "")
        }
    }
}
