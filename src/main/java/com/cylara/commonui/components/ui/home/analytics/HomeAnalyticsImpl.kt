/*
 * Turns home-screen UI events (screen views, slide loads, rail and shelf views, tile, banner,
 * promo and modal clicks, and replay events) into AnalyticsTracker calls, each using the
 * application held by BffAnalyticsImpl. Slide loads go through onItemsLoaded, which sends
 * upcoming/live slides and other slides down two impression builders that fill the same long
 * logSydaRoImpression argument list from different sources. Modal-related callbacks share
 * trackModalClick. Shelf impressions are gated by a feature flag and deduplicated per shelf
 * machine name through ShelfImpressionTrackerHelper. The page type given at construction decides
 * only the names sent on screen view.
 */
package com.cylara.commonui.components.ui.home.analytics

import android.app.Application
import app.analytics.AnalyticsTracker
import analytics.model.EventState
import analytics.model.ShelfLoadData
import app.core.manager.LaunchDarklyManager2 as FeatureFlagManager
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl
import com.cylara.commonui.components.ui.home.helper.HomePageType
import com.cylara.commonui.components.ui.home.helper.ShelfImpressionTrackerHelper
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import events.ItemData
import replay.ReplayItem

class HomeAnalyticsImpl(
    application: Application,
    private val homePageType: HomePageType,
) : BffAnalyticsImpl(application), HomeAnalytics {
    /**
     * Programming-type strings compared against analytics fields, plus fixed values written into
     * events.
     */
    companion object {
        private const val EVENT_TYPE_SINGLE_LIVE = "Single Live Event"
        private const val EVENT_TYPE_REPLAY = "Full Event Replay"
        private const val VALUE_VIDEO = "video"
        private const val VALUE_FREE = "Free"
        private const val VALUE_ENTITLED = "Entitled"
    }

    /**
     * Logs a click with the parent shelf title as the location and a null second argument;
     * onItemViewed passes the modal name, while onItemActionClicked passes the caller's click
     * name.
     */
    private fun trackModalClick(item: Item, itemClickName: String?) {
        val analyticsData = item.analyticsData
        val parentName = analyticsData.parentAnalyticsData.title
        AnalyticsTracker.logClickAction(
            application,
            itemClickName,
            null,
            parentName
        )
    }

    /**
     * Logs the dynamic lead impression of a slide item.
     */
    private fun trackSlideImpression(itemData: ItemData<*>) {
        // Throws ClassCastException for anything but a SlideItem; onItemsLoaded only reaches this
        // from its SlideItem branch.
        val item = itemData.item as SlideItem
        val analytics = item.itemAnalytics
        val ctaAnalytics = item.slideTile?.cta?.analytics
        // A missing CTA or programming type makes this false, so the slide is treated as
        // non-replay.
        val isReplay = ctaAnalytics?.programmingType == EVENT_TYPE_REPLAY

        // A replay uses the tile description; otherwise the video title, then the playlist title,
        // then an empty string.
        val headline = if (isReplay) item.slideTile.description
            else ctaAnalytics?.videoTitle ?: ctaAnalytics?.playlistTitle ?: ""
        val eventType = ctaAnalytics?.programmingType.orEmpty()
        val brand = ctaAnalytics?.brand?.title.orEmpty()
        // This tests the item's own programType rather than the CTA's, so it can disagree with
        // isReplay; otherwise it takes the series, then the movie, then an empty string.
        val eventName = if (analytics.programType == EVENT_TYPE_REPLAY) EventState.NONE.state else ctaAnalytics?.series ?: ctaAnalytics?.movie.orEmpty()
        val episode = ctaAnalytics?.seasonNumber.orEmpty()
        val guid = ctaAnalytics?.mpxGuid.orEmpty()
        // Only an explicit locked == false gives "Free"; a null CTA or a null locked flag gives
        // "Entitled".
        val users = if (ctaAnalytics?.locked == false) VALUE_FREE else VALUE_ENTITLED
        val sponsor = analytics.sponsorName.orEmpty()
        val destination = ctaAnalytics?.destination.orEmpty()
        // Replays always report "video"; other slides report the CTA destination type as text, or
        // an empty string.
        val destType = if (isReplay) VALUE_VIDEO else ctaAnalytics?.destinationType?.toString().orEmpty()
        val ctaTitle = ctaAnalytics?.ctaTitle.orEmpty()
        val dynamicCriteria = analytics.dynamicGenerationLogic.orEmpty()
        // Non-replay slides send an empty state, unlike upcoming/live slides, which always send
        // LIVE or UPCOMING.
        val state = if (isReplay) EventState.NONE.state else ""
        val league = ctaAnalytics?.league.orEmpty()
        val sport = ctaAnalytics?.sport.orEmpty()

        // The position is one-based, so index 0 is sent as "1"; the season number fills the
        // episode argument.
        AnalyticsTracker.logSydaRoImpression(
            application,
            (itemData.index + 1).toString(),
            headline,
            eventType,
            brand,
            eventName,
            episode,
            guid,
            users,
            sponsor,
            destination,
            destType,
            ctaTitle,
            state,
            league,
            sport,
            dynamicCriteria,
        )
    }

    /**
     * Logic for Upcoming/Live impressions
     */
    private fun trackUpcomingLiveImpression(itemData: ItemData<*>) {
        // Throws ClassCastException for anything but an UpcomingLiveSlideItem; only onItemsLoaded
        // calls it, after the type check.
        val item = itemData.item as UpcomingLiveSlideItem
        val analytics = item.itemAnalytics
        val headline = analytics.secondaryTitle.orEmpty()
        val eventType = analytics.programType.orEmpty()
        val brand = analytics.brand?.title.orEmpty()
        // A "Single Live Event" sends the NONE state as its event name; any other type sends its
        // title.
        val eventName = if (analytics.programType == EVENT_TYPE_SINGLE_LIVE) EventState.NONE.state
            else analytics.title.orEmpty()
        val guid = item.tile?.v4ID.orEmpty()
        val users = analytics.liveEntitlement.orEmpty()
        val sponsor = analytics.sponsorName.orEmpty()
        val destination = analytics.videoBroadcast.orEmpty()
        // A single live event is reported as "video"; any other type reuses the program type as
        // the destination type.
        val destType = if (analytics.programType == EVENT_TYPE_SINGLE_LIVE) VALUE_VIDEO
        else analytics.programType.orEmpty()
        val ctaTitle = analytics.title.orEmpty()
        // A null tile, or one not live, reports UPCOMING.
        val state = if (item.tile?.isLive() == true) EventState.LIVE.state else EventState.UPCOMING.state
        val league = analytics.league.orEmpty()
        val sport = analytics.sport.orEmpty()
        val dynamicCriteria = analytics.dynamicGenerationLogic.orEmpty()

        // The episode argument is always empty on this path.
        AnalyticsTracker.logSydaRoImpression(
            application,
            (itemData.index + 1).toString(),
            headline,
            eventType,
            brand,
            eventName,
            "",
            guid,
            users,
            sponsor,
            destination,
            destType,
            ctaTitle,
            state,
            league,
            sport,
            dynamicCriteria,
        )
    }

    /**
     * Logs a modal load only for the two upcoming/live item kinds, and only when their modal
     * analytics exist; other items log nothing.
     */
    override fun onItemClicked(item: Item) {
        when (item) {
                    is UpcomingLiveItem -> {
                        item.tile?.upcomingLiveModal?.analytics?.let {
                            AnalyticsTracker.logModalLoad(application, it.modalName.orEmpty(), it.modalType.orEmpty())
                        }
                    }

                    is UpcomingLiveSlideItem -> {
                        item.tile?.upcomingLiveModal?.analytics?.let {
                            AnalyticsTracker.logModalLoad(application, it.modalName.orEmpty(), it.modalType.orEmpty())
                        }
                    }
                }
    }

    /**
     * Checks run in order: a section without a machine name or not allowed under the flag returns
     * before markKeyImpressed, so it is never marked. A true result from markKeyImpressed ends the
     * call without logging. The position is one-based (2 becomes 3), with a fixed 1 as the second
     * argument.
     */
    override fun onRailItemViewed(shelfSection: BffSection, position: Int) {
        val flag = FeatureFlagManager.shelfImpression
        val key = shelfSection.shelfAnalytics?.machineName ?: return
        if (!ShelfImpressionTrackerHelper.isSectionAllowed(flag, shelfSection)) return
        if (ShelfImpressionTrackerHelper.markKeyImpressed(key)) return
        AnalyticsTracker.logShelfImpression(
            application,
            position + 1,
            1,
            key,
            shelfSection.analyticsData.sponsorName
        )
    }

    /**
     * For upcoming/live items that carry modal analytics, a view is logged as a click action named
     * after the modal.
     */
    override fun onItemViewed(item: Item) {
        when (item) {
            is UpcomingLiveItem -> item.tile?.upcomingLiveModal?.analytics?.let {
                trackModalClick(item, it.modalName)
            }
            is UpcomingLiveSlideItem -> item.tile?.upcomingLiveModal?.analytics?.let {
                trackModalClick(item, it.modalName)
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * The UpcomingLiveSlideItem branch is tested first, so an item matching both types takes the
     * upcoming/live path; other item types log nothing.
     */
    override fun onItemsLoaded(itemData: ItemData<Item>) {
        when (itemData.item) {
            is UpcomingLiveSlideItem -> trackUpcomingLiveImpression(itemData)
            is SlideItem -> trackSlideImpression(itemData)
        }
    }

    /**
     * Only SPORTS gives "All Sports Page"/"Sports"; every other page type sends "Homepage" for
     * both values.
     */
    override fun onScreenViewed() {
        val isSports = homePageType == HomePageType.SPORTS

        AnalyticsTracker.logPageLoadSimple(
            application,
            if (isSports) "All Sports Page" else "Homepage",
            if (isSports) "Sports" else "Homepage"
        )
    }

    /**
     * Missing item or parent positions become 0; the state is always LIVE for on-air tiles.
     */
    override fun onTileClicked(onAirNowItem: OnAirNowItem) {
        AnalyticsTracker.logContentClickNoLogic(
            application,
            null,
            onAirNowItem.analyticsData?.position ?: 0,
            onAirNowItem.analyticsData.parentAnalyticsData?.position ?: 0,
            onAirNowItem.analyticsData.parentAnalyticsData?.title.orEmpty(),
            onAirNowItem.itemAnalytics.episodeTitle.orEmpty(),
            EventState.LIVE.state,
            onAirNowItem.itemAnalytics.programTitle.orEmpty(),
            onAirNowItem.itemAnalytics.seasonNumber.orEmpty(),
            onAirNowItem.tile.v4ID.orEmpty(),
            onAirNowItem.itemAnalytics.liveEntitlement,
            null,
            onAirNowItem.itemAnalytics.brand?.title.orEmpty(),
            null,
            null,
            null,
            null,
            onAirNowItem.analyticsData?.parentAnalyticsData?.machineName.orEmpty(),
            onAirNowItem.itemAnalytics?.league.orEmpty(),
            onAirNowItem.itemAnalytics?.sport.orEmpty(),
            null,
        )
    }

    /**
     * Sends the view-all CTA title and the shelf's list title, with the boolean argument fixed to
     * false.
     */
    override fun onBannerClicked(data: ViewAllItem) {
        AnalyticsTracker.logItemClickDetails(
            application,
            data.viewAllCta?.analytics?.ctaTitle.orEmpty(),
            null,
            null,
            null,
            data.shelfAnalytics.listTitle.orEmpty(),
            false,
            null
        )
    }

    /**
     * A missing parent shelf type defaults to "Regular"; the tile pid is the content id, and the
     * state is LIVE or UPCOMING from the tile.
     */
    override fun onPromoClicked(item: UpcomingLiveItem) {
        AnalyticsTracker.logContentClick(
            application,
            null,
            item.analyticsData.position,
            item.analyticsData.parentAnalyticsData.position,
            item.analyticsData.parentAnalyticsData.title ?: "",
            item.analyticsData.parentAnalyticsData.shelfType ?: "Regular",
            item.itemAnalytics.title ?: "",
            item.itemAnalytics.programType ?: "",
            "",
            item.itemAnalytics.seasonNumber ?: "",
            item.tile?.pid ?: "",
            item.itemAnalytics.liveEntitlement ?: "",
            null,
            item.itemAnalytics.brand?.title ?: "",
            null,
            null,
            null,
            item.analyticsData.parentAnalyticsData.sponsorName ?: "",
            item.analyticsData.parentAnalyticsData?.machineName ?: "",
            item.itemAnalytics.sport ?: "",
            item.itemAnalytics.league ?: "",
            if (item.tile?.isLive() == true) EventState.LIVE.state
            else EventState.UPCOMING.state
        )
    }

    /**
     * Logs only when modal analytics exist, but uses the caller's click name rather than the modal
     * name.
     */
    override fun onItemActionClicked(item: Item, itemClickName: String) {
        when (item) {
            is UpcomingLiveItem -> if (item.tile?.upcomingLiveModal?.analytics != null) {
                trackModalClick(item, itemClickName)
            }
            is UpcomingLiveSlideItem -> if (item.tile?.upcomingLiveModal?.analytics != null) {
                trackModalClick(item, itemClickName)
            }
        }
    }

    /**
     * The dynamic lead section, when present, goes first and null sections are dropped, so a lead
     * plus [A, null, B] sends three entries in one call.
     */
    override fun onRailChanged(sydaRoSection: BffSection?, sections: List<BffSection?>) {
        val allShelfLoadDataForAnalytics = mutableListOf<ShelfLoadData>()
        sydaRoSection?.let { allShelfLoadDataForAnalytics.add(ShelfLoadData.fromSection(it)) }
        allShelfLoadDataForAnalytics.addAll(sections.filterNotNull().map { ShelfLoadData.fromSection(it) })
        AnalyticsTracker.logShelvesLoad(application, allShelfLoadDataForAnalytics)
    }

    /**
     * Reported as a content click in "Dynamic Lead" with a one-based position and parent position
     * 1; the event name follows the same single-live rule as trackUpcomingLiveImpression.
     */
    override fun onShelfItemViewed(item: UpcomingLiveSlideItem, position: Int) {
        AnalyticsTracker.logContentClick(
            application,
            null,
            position + 1,
            1,
            "Dynamic Lead",
            "",
            item.itemAnalytics.secondaryTitle.orEmpty(),
            item.itemAnalytics.programType.orEmpty(),
            if (item.itemAnalytics.programType == EVENT_TYPE_SINGLE_LIVE) {
                EventState.NONE.state
            } else {
                item.itemAnalytics.title.orEmpty()
            },
            item.itemAnalytics.seasonNumber.orEmpty(),
            item.tile?.v4ID.orEmpty(),
            item.itemAnalytics.liveEntitlement.orEmpty(),
            null,
            item.itemAnalytics.brand?.title.orEmpty(),
            null,
            null,
            null,
            item.itemAnalytics.sponsorName.orEmpty(),
            item.itemAnalytics.machineName.orEmpty(),
            item.itemAnalytics.sport.orEmpty(),
            item.itemAnalytics.league.orEmpty(),
            if (item.tile?.isLive() == true) {
                EventState.LIVE.state
            } else {
                EventState.UPCOMING.state
            }
        )
    }

    /**
     * The shelf type is fixed to "Regular"; the machine name and sponsor are passed without
     * empty-string defaults, unlike most other fields.
     */
    override fun onEventTracked(data: ReplayItem) {
        AnalyticsTracker.logContentClickSle(
            application,
            data.analyticsData.position,
            data.analyticsData.parentAnalyticsData.position,
            data.analyticsData.parentAnalyticsData.title.orEmpty(),
            "Regular",
            data.analyticsData.machineName,
            data.itemAnalytics.title.orEmpty(),
            data.itemAnalytics.programmingType.orEmpty(),
            data.itemAnalytics.sponsorName,
            data.itemAnalytics.sport.orEmpty(),
            data.itemAnalytics.league.orEmpty(),
            data.itemAnalytics.brand?.title.orEmpty(),
            data.itemAnalytics.entitlement.orEmpty(),
            data.tile?.pid.orEmpty()
        )
    }
}
