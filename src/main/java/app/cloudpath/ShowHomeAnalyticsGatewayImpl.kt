/*
 * Turns user actions on a show home page into analytics events. Most public methods unwrap the
 * action's content to a ValsaLioPage and return silently when it is anything else. They then look
 * up the shelf's analytics by position through findShelfAnalytics and pass flat field lists to
 * AnalyticsTracker, CtaAnalyticsEntry, OmnitureManager or Iterable tracking. Missing text fields
 * mostly become empty strings. Item casts are unchecked, so a ShelfItem of the wrong type throws
 * ClassCastException. The class keeps no state of its own, but premium and marketing clicks write
 * the page brand onto the clicked item before logging.
 */
package app.cloudpath

import android.content.Context
import analytics.model.createVideoInfo
import app.analytics.AnalyticsTracker
import app.analytics.OmnitureManager
import app.auth.HomeContent
import app.auth.ShowHomeAction
import app.auth.ShowHomeError
import app.auth.toContent
import app.auth.toState
import app.content.ShowHomeAnalyticsGateway
import app.logging.Log
import analytics.model.EventState
import cta.analytics.CtaAnalyticsEntry
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.BrandItem
import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.ShelfAnalytics
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import com.cylara.logic.model.ContentTileType
import com.cylara.logic.model.ShelfItem
import com.cylara.showhome.domain.exception.ShowHomeGetDataException
import valsalio.ValsaLioPage
import valsalio.SmartTileContent
import iterable.IterableManager
import marketing2.MarketingModuleSection
import org.json.JSONObject
import replay.ReplayItem
import retrofit2.HttpException
import scheduling.Schedulers

/**
 * The context is passed to every tracker call. Each method reads fresh content from the action it
 * receives, so calls can come in any order.
 */
internal class ShowHomeAnalyticsGatewayImpl(
    private val context: Context,
    private val schedulers: Schedulers,
) : ShowHomeAnalyticsGateway {

    override fun logCtaClick(state: ShowHomeAction, isPrimaryCTA: Boolean) {
        // Only a ValsaLioPage carries the header and rails read here; any other content logs
        // nothing. The header cast that follows is unchecked, so a header that is not
        // SmartTileContent throws ClassCastException.
        val data = (state.toContent() as? ValsaLioPage) ?: return
        (data.header as SmartTileContent).run {
            // The smart-tile path is taken only for a primary click on a header that has a smart
            // tile CTA. Secondary clicks always go to logCtaEvent. Both helpers read the content
            // from the state again, and both repeat the ValsaLioPage check.
            if (hasSmartTileCTA && isPrimaryCTA) logSmartCtaEvent(state) else logCtaEvent(state, isPrimaryCTA)
        }
    }

    /**
     * Live on-air tiles are logged with a fixed "Live" content type. The shelf is found at the
     * item's own shelf position, and a missing analytics field falls back to an empty string.
     */
    override fun logOnAirNowContentClicked(itemData: ShelfItem, state: ShowHomeAction) {
        Log.d(TAG, "[logOnAirNowContentClicked] itemData: %s, state: %s", itemData, state)
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val shelfAnalytics = findShelfAnalytics(data.rails.items, itemData.shelfPosition)
        val onAirNowItem = itemData.item as OnAirNowItem

        AnalyticsTracker.logContentClickNoLogic(
            context,
            null,
            itemData.position,
            itemData.shelfPosition,
            shelfAnalytics?.listTitle.orEmpty(),
            onAirNowItem.itemAnalytics?.episodeTitle.orEmpty(),
            "Live",
            onAirNowItem.itemAnalytics?.programTitle.orEmpty(),
            onAirNowItem.itemAnalytics?.seasonNumber.orEmpty(),
            onAirNowItem.tile.v4ID.orEmpty(),
            null,
            null,
            onAirNowItem.itemAnalytics?.brand?.title.orEmpty(),
            null,
            null,
            null,
            shelfAnalytics?.sponsorName.orEmpty(),
            shelfAnalytics?.machineName.orEmpty(),
            onAirNowItem.itemAnalytics?.league.orEmpty(),
            onAirNowItem.itemAnalytics?.sport.orEmpty(),
            null,
        )
    }

    /**
     * Logs a video tile click, then stores a video info record built from the same shelf lookup.
     * The cast to VideoItem throws for other item types.
     */
    override fun logItemClicked(itemData: ShelfItem, state: ShowHomeAction) {
        Log.d(TAG, "[logVideoContentClick] itemData: %s, state: %s", itemData, state)
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val pageAnalytics = data.pageAnalytics
        val itemAnalytics = (itemData.item as VideoItem).itemAnalytics
        // Movie wins over series, so an item carrying both is named by its movie. The same name
        // fills two argument slots.
        val showName = itemAnalytics.movie ?: itemAnalytics.series ?: ""

        // Parent positions below 2 fall back to the item's shelf position
        val position = (itemData.item as VideoItem).analyticsData.parentAnalyticsData.position.let {
            // For example, parent position 0 with shelf position 5 uses 5, which gives section
            // index 3. Parent position 4 gives index 2, while the logged shelf position is still
            // the item's own value.
            if (it < 2) itemData.shelfPosition else it
        }
        val shelfAnalytics = findShelfAnalytics(data.rails.items, position)
        AnalyticsTracker.logContentClickNoLogic(
            context,
            showName,
            itemData.position,
            itemData.shelfPosition,
            shelfAnalytics?.listTitle.orEmpty(),
            itemAnalytics?.title.orEmpty(),
            itemAnalytics?.programmingType.orEmpty(),
            showName,
            itemAnalytics?.seasonNumber.orEmpty(),
            itemAnalytics?.mpxGuid.orEmpty(),
            (itemData.item as? VideoItem)?.videoTile?.entitlement,
            pageAnalytics?.brand?.title,
            itemAnalytics?.brand?.title.orEmpty(),
            null,
            null,
            null,
            shelfAnalytics?.sponsorName.orEmpty(),
            shelfAnalytics?.machineName.orEmpty(),
            itemAnalytics?.league.orEmpty(),
            itemAnalytics?.sport.orEmpty(),
            null,
        )


        // The shelf title and sponsor come from the shelf found with the adjusted position above,
        // not necessarily from itemData.shelfPosition. Both fall back to empty strings when no
        // shelf analytics exist.
        val sponsorName = shelfAnalytics?.sponsorName.orEmpty()
        var contentRail = shelfAnalytics?.listTitle.orEmpty()
        val videoInfo = createVideoInfo(
            shelfType = null,
            shelfTitle = contentRail,
            shelfPosition = itemData.shelfPosition,
            contentPosition = itemData.position,
            sponsor = sponsorName
        )
        AnalyticsTracker.setAdditionalInfoValue(videoInfo)
    }

    /**
     * Unlike the other rail clicks, this one goes through logContentClick and also passes the
     * shelf type and a live/upcoming event state.
     */
    override fun logUpcomingLiveContentClicked(itemData: ShelfItem, state: ShowHomeAction) {
        Log.d(TAG, "[logUpcomingLiveContentClicked] itemData: %s, state: %s", itemData, state)
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val shelfAnalytics = findShelfAnalytics(data.rails.items, itemData.shelfPosition)
        val item = itemData.item as UpcomingLiveItem
        // A null tile or a tile that is not live counts as upcoming. Only an explicit true from
        // isLive() gives the live state.
        val upcomingTounight: String = when {
            item.tile?.isLive() == true -> EventState.LIVE.state
            else -> EventState.UPCOMING.state
        }
        AnalyticsTracker.logContentClick(
            context,
            null,
            itemData.position,
            itemData.shelfPosition,
            shelfAnalytics?.listTitle.orEmpty(),
            shelfAnalytics?.shelfType.orEmpty(),
            item.itemAnalytics?.secondaryTitle.orEmpty(),
            item.itemAnalytics?.programType.orEmpty(),
            item.itemAnalytics?.title.orEmpty(),
            item.itemAnalytics?.seasonNumber.orEmpty(),
            item.tile?.v4ID.orEmpty(),
            item.itemAnalytics?.liveEntitlement.orEmpty(),
            null,
            item.itemAnalytics?.brand?.title.orEmpty(),
            null,
            null,
            null,
            shelfAnalytics?.sponsorName.orEmpty(),
            shelfAnalytics?.machineName.orEmpty(),
            item.itemAnalytics?.sport.orEmpty(),
            item.itemAnalytics?.league.orEmpty(),
            upcomingTounight

        )
    }

    /**
     * Used only by the modal-dismiss handler. The brand title is sent as the parent value.
     * itemAnalytics is read here without a null-safe call.
     */
    private fun sendUpcomingLiveClick(item: UpcomingLiveItem, itemClickName: String) {
        val parentGuid = item.itemAnalytics?.brand?.title.orEmpty()
        AnalyticsTracker.logSignUpClick(
            context,
            itemClickName,
            item.itemAnalytics.title,
            item.itemAnalytics.seasonNumber,
            parentGuid,
            null
        )
    }

    /**
     * Reads the modal name and type from the tile's modal analytics. A null tile, modal or
     * analytics gives empty strings. The state is not read, so no page check applies.
     */
    override fun logOnUpcomingLiveModalLoaded(itemData: ShelfItem, state: ShowHomeAction) {
        val moduleName = (itemData.item as UpcomingLiveItem).tile?.upcomingLiveModal?.analytics?.modalName.orEmpty()
        val modalType = (itemData.item as UpcomingLiveItem).tile?.upcomingLiveModal?.analytics?.modalType.orEmpty()
        AnalyticsTracker.logModalLoad(context, moduleName, modalType)
    }

    /**
     * The state is ignored. The click name is forwarded as given, and a non-UpcomingLiveItem
     * throws on the cast.
     */
    override fun logOnUpcomingLiveModalDismissClicked(itemData: ShelfItem, itemClickName: String, state: ShowHomeAction) {
        sendUpcomingLiveClick(itemData.item as UpcomingLiveItem, itemClickName)
    }

    /**
     * Brand tiles use a fixed "Brand" content type. The item's brand title fills two slots, and
     * showName holds the page's brand title rather than a series or movie name.
     */
    override fun logBrandItemContentClicked(itemData: ShelfItem, state: ShowHomeAction) {
        Log.d(TAG, "[logBrandItemContentClicked] itemData: %s, state: %s", itemData, state)
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val shelfAnalytics = findShelfAnalytics(data.rails.items, itemData.shelfPosition)
        val showName = data.pageAnalytics?.brand?.title
        val itemAnalytics = (itemData.item as BrandItem).itemAnalytics

        AnalyticsTracker.logContentClickNoLogic(
            context,
            null,
            itemData.position,
            itemData.shelfPosition,
            shelfAnalytics?.listTitle.orEmpty(),
            (itemData.item as? BrandItem)?.itemAnalytics?.brand?.title.orEmpty(),
            "Brand",
            "",
            null,
            null,
            null,
            showName,
            (itemData.item as? BrandItem)?.itemAnalytics?.brand?.title.orEmpty(),
            null,
            null,
            null,
            shelfAnalytics?.sponsorName.orEmpty(),
            shelfAnalytics?.machineName.orEmpty(),
            itemAnalytics?.league.orEmpty(),
            itemAnalytics?.sport.orEmpty(),
            null,
        )
    }

    /**
     * The programming type must equal "Movie" exactly, case included, to be labelled "Movie". Any
     * other value, such as "movie" or "Series", is labelled "Show".
     */
    override fun logSeriesContentClick(itemData: ShelfItem, state: ShowHomeAction) {
        Log.d(TAG, "[logSeriesContentClick] itemData: %s, state: %s", itemData, state)
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val pageData = data.pageAnalytics
        val shelfAnalytics = findShelfAnalytics(data.rails.items, itemData.shelfPosition)
        val isMovie = (itemData.item as SeriesItem).itemAnalytics.programmingType == "Movie"
        val itemAnalytics = (itemData.item as SeriesItem).itemAnalytics
        // The page name prefers movie, then series, then title hub. The item's show name has no
        // title-hub fallback.
        val pageName = pageData?.movie ?: pageData?.series ?: pageData?.titleHub ?: ""
        val showName = itemAnalytics.movie ?: itemAnalytics.series ?: ""
        // The arguments are positional, so they have to stay in the parameter order of
        // logContentClickNoLogic.
        AnalyticsTracker.logContentClickNoLogic(
            context,
            pageName,
            itemData.position,
            itemData.shelfPosition,
            shelfAnalytics?.listTitle.orEmpty(),
            showName,
            if (isMovie) "Movie" else "Show",
            showName,
            null,
            null,
            null,
            pageData?.brand?.title,
            (itemData.item as? SeriesItem)?.itemAnalytics?.brand?.title,
            null,
            null,
            null,
            shelfAnalytics?.sponsorName.orEmpty(),
            shelfAnalytics?.machineName.orEmpty(),
            itemAnalytics?.league.orEmpty(),
            itemAnalytics?.sport.orEmpty(),
            null,
        )
    }

    /**
     * Reads a ReplayItem directly without checking the page content, so it runs for any state. The
     * row is the item's own position and the column is its parent's position, and the plan source
     * type is fixed to "Regular".
     */
    override fun logItemViewed(itemData: ShelfItem, state: ShowHomeAction) {
        val itemAnalytics = (itemData.item as ReplayItem).analyticsData
        val row: Int = itemAnalytics.position
        val col: Int = itemAnalytics.parentAnalyticsData.position
        val listTitle: String = itemAnalytics.parentAnalyticsData.title.orEmpty()
        val planSourceType: String = "Regular"
        val machineName: String? = itemAnalytics.machineName

        // Text fields default to empty strings. The sponsor and machine name may stay null.
        val title: String = (itemData.item as ReplayItem).itemAnalytics.title.orEmpty()
        val contentType: String = (itemData.item as ReplayItem).itemAnalytics?.programmingType.orEmpty()
        val sponsor1: String? = (itemData.item as ReplayItem).itemAnalytics?.sponsorName
        val sport: String = (itemData.item as ReplayItem).itemAnalytics?.sport.orEmpty()
        val league: String = (itemData.item as ReplayItem).itemAnalytics?.league.orEmpty()
        val brand: String = (itemData.item as ReplayItem).itemAnalytics?.brand?.title.orEmpty()
        val premiumLevel: String = (itemData.item as ReplayItem).itemAnalytics?.entitlement.orEmpty()
        val pid: String = (itemData.item as ReplayItem).tile?.pid.orEmpty()

        AnalyticsTracker.logContentClickSle(
            context,
            row,
            col,
            listTitle,
            planSourceType,
            machineName,
            title,
            contentType,
            sponsor1,
            sport,
            league,
            brand,
            premiumLevel,
            pid
        )
    }

    /**
     * Fires the page-load event with sport data. The page type is sent both as page name and page
     * type.
     */
    override fun logShowDetailsAsync(showHomeData: HomeContent) {
        Log.d(TAG, "[logPageLoad]")
        val data = (showHomeData as? ValsaLioPage) ?: return
        val pageAnalytics = data.pageAnalytics
        val showName = pageAnalytics?.movie ?: pageAnalytics?.series ?: pageAnalytics?.titleHub ?: ""
        // A missing or non-numeric season number becomes 0 when sent. For example, "3" gives 3,
        // and "S3" gives null and then 0.
        val episodes: Int? = pageAnalytics?.seasonNumber?.let { it.toIntOrNull() }
        val brand = pageAnalytics?.brand?.title.orEmpty()
        val pageType = pageAnalytics?.pageType.orEmpty()
        val progamingType = pageAnalytics?.genre.orEmpty()
        // Genres are joined without spaces, so ["Drama", "Comedy"] becomes "Drama,Comedy". A null
        // list stays null instead of becoming an empty string.
        val commaSeparatedGenres = pageAnalytics?.secondaryGenres?.joinToString(",")
        // True only when hasTrailerCTA is exactly true. Null counts as false.
        val isTrailerVideoURL = (pageAnalytics?.hasTrailerCTA == true)

        AnalyticsTracker.logPageLoadWithSports(
            context,
            pageType,
            pageType,
            showName,
            episodes ?: 0,
            brand,
            progamingType,
            commaSeparatedGenres,
            isTrailerVideoURL,
            pageAnalytics?.sport,
            pageAnalytics?.league
        )
        // Show tracking fires after the page-load event on every call that gets past the
        // ValsaLioPage check.
        OmnitureManager.trackShows()
    }

    /**
     * Returns unless the state maps to a ShowHomeError. The exception is cast unchecked to
     * ShowHomeGetDataException.
     */
    override fun logErrorEvent(state: ShowHomeAction) {
        val error = state.toState() as? ShowHomeError ?: return
        val cause = (error.exception as ShowHomeGetDataException).cause
        (cause as? HttpException)?.code()
    }

    /**
     * Uses the title hub as the page name only when isTitleHub is exactly true. False or null uses
     * the page type. Nothing is logged when the content is not a page or has no page analytics.
     */
    override fun logErrorEmptyStateEvent(state: ShowHomeAction) {
        val pageAnalytics = (state.toContent() as? ValsaLioPage)?.pageAnalytics ?: return
        val pageName = if (pageAnalytics.isTitleHub == true) pageAnalytics.titleHub else pageAnalytics.pageType
        AnalyticsTracker.logPageError(context, pageAnalytics.emptyDescription, pageName, pageAnalytics.pageType)
    }

    /**
     * The page type fills both of the first two arguments. The page name falls back from movie to
     * series to title hub, and then to an empty string.
     */
    override fun logShowDetailsError(data: HomeContent) {
        val pageAnalytics = (data as? ValsaLioPage)?.pageAnalytics ?: return
        val pageName = pageAnalytics.movie ?: pageAnalytics.series ?: pageAnalytics.titleHub ?: ""
        AnalyticsTracker.setReferringPageAndPageName(
            pageAnalytics.pageType,
            pageAnalytics.pageType,
            pageAnalytics.brand?.title,
            pageName,
        )
    }

    /**
     * The item is cast before the page check, so a non-PremiumTileItem throws even when the
     * content is not a ValsaLioPage.
     */
    override fun logOnPremiumContentClicked(
        itemData: ShelfItem,
        state: ShowHomeAction,
    ) {
        val adData = itemData.item as PremiumTileItem
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val parentGuid = data.pageAnalytics?.brand?.title.orEmpty()
        // The page brand is written onto the item's own analytics data before the CTA click is
        // logged, so the logged entry and any later reader of this item both see it. If the
        // content is not a ValsaLioPage, the method returns before this write.
        adData.analyticsData.pageBrand = parentGuid
        // A null premium tile or a tile without a CTA logs nothing, but the page brand has already
        // been written by then.
        adData.premiumTile.let {
            it?.cta?.let { cta -> CtaAnalyticsEntry.logCtaClick(context, adData, cta) }
        }
    }

    /**
     * The show name falls back from movie to series, with no title-hub step. The Iterable event
     * follows the tracker call and fires only for "Add".
     */
    override fun logFavoriteChanged(state: ShowHomeAction, isFavorited: Boolean) {
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val pageData = data.pageAnalytics
        val showName = pageData?.movie ?: pageData?.series ?: ""
        val genre = pageData?.genre.orEmpty()
        val favoriteStatus = if (isFavorited) "Add" else "Remove"
        val brand1 = pageData?.brand?.title
        Log.d(TAG, "[trackFavoriteAction] showName: %s, genre: %s, isFavorited: %s, brand: %s", showName, genre, favoriteStatus, brand1)
        AnalyticsTracker.logItemFavorited(context, showName, genre, brand1, favoriteStatus, null)
        sendFavoriteEvent(favoriteStatus, showName)
    }

    /**
     * Like the premium handler, this casts before the page check and stamps the page brand onto
     * the item before logging.
     */
    override fun logOnMarketingContentClicked(itemData: ShelfItem, state: ShowHomeAction) {
        val marketingModuleItem = itemData.item as MarketingModuleSection
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val parentGuid = data.pageAnalytics?.brand?.title.orEmpty()
        marketingModuleItem.analyticsData.pageBrand = parentGuid
        marketingModuleItem.data?.run {
            // Only the primary marketing click type selects primaryCTA. Every other click type
            // selects secondaryCTA, and a null CTA or null data logs nothing.
            val cta = if (itemData.itemClickType == ContentTileType.MARKETING_TYPE_PRIMARY) primaryCTA else secondaryCTA

            cta?.let {
                CtaAnalyticsEntry.logCtaClick(
                    context,
                    marketingModuleItem,
                    it,
                )
            }
        }
    }

    /**
     * Logs a header CTA click as a default-shelf content click with the shelf title "Smart Tile"
     * and shelf position 1. The content position is 1 for primary and 2 for secondary.
     */
    private fun logCtaEvent(state: ShowHomeAction, isPrimaryCTA: Boolean) {
        val data = (state.toContent() as? ValsaLioPage) ?: return
        (data.header as SmartTileContent).run {
            // The CTA's analytics may be null. Every field read from it then falls back to an
            // empty string, or to "Free" for the lock status.
            val cta = (if (isPrimaryCTA) primaryCTA else secondaryCTA)?.analytics
            Log.v(TAG, "[logCtaEvent] #logContentClick ")
            AnalyticsTracker.logContentClickDefaultShelf(
                context,
                page.pageAnalytics?.let { it.series ?: it.movie ?: it.titleHub }.orEmpty(),
                if (isPrimaryCTA) 1 else 2,
                1,
                "Smart Tile",
                cta?.ctaTitle.orEmpty(),
                cta?.programmingType.orEmpty(),
                cta?.series ?: cta?.movie.orEmpty(),
                cta?.seasonNumber.orEmpty(),
                cta?.mpxGuid.orEmpty(),
                if (cta?.locked == true) "Entitled" else "Free",
                cta?.playlistMachineName.orEmpty(),
                page.pageAnalytics?.brand?.title.orEmpty(),
                cta?.brand?.title.orEmpty(),
                "",
                "",
                "",
                "",
                "",
                cta?.sponsorName.orEmpty(),
                cta?.playlistMachineName.orEmpty(),
                null,
                null,
                null,
                null,
            )
        }
    }

    /**
     * The smart tile click is always logged at position 1. Unlike logCtaEvent, it fills the smart
     * tile label, scenario and logic slots and repeats the title and mpxGuid in two further slots.
     */
    private fun logSmartCtaEvent(state: ShowHomeAction) {
        val data = (state.toContent() as? ValsaLioPage) ?: return
        val content = (data.header as SmartTileContent)
        // A missing smart tile CTA leaves smartCta null, so the event still fires with empty
        // strings and "Free".
        val smartCta = content.smartTileCTA?.itemAnalytics
        Log.v(TAG, "[logSmartCtaEvent] #logContentClick ")
        AnalyticsTracker.logContentClickDefaultShelf(
            context,
            content.page.pageAnalytics?.let { it.series ?: it.movie }.orEmpty(),
            1,
            1,
            "Smart Tile",
            smartCta?.title.orEmpty(),
            smartCta?.programmingType.orEmpty(),
            smartCta?.series ?: smartCta?.movie.orEmpty(),
            smartCta?.seasonNumber.orEmpty(),
            smartCta?.mpxGuid.orEmpty(),
            if (smartCta?.locked == true) "Entitled" else "Free",
            smartCta?.playlistMachineName.orEmpty(),
            content.page.pageAnalytics?.brand?.title.orEmpty(),
            smartCta?.brand?.title.orEmpty(),
            smartCta?.smartTileLabel.orEmpty(),
            smartCta?.smartTileScenario.orEmpty(),
            smartCta?.smartTileLogic.orEmpty(),
            smartCta?.title.orEmpty(),
            smartCta?.mpxGuid.orEmpty(),
            smartCta?.sponsorName.orEmpty(),
            smartCta?.playlistMachineName.orEmpty(),
            smartCta?.league.orEmpty(),
            smartCta?.sport.orEmpty(),
            null,
            null,
        )
    }

    /**
     * Sends an Iterable event only for "Add". If the JSON put fails, the error is logged and the
     * event is still tracked with the object as it stands. A null iterableTrack sends nothing.
     */
    private fun sendFavoriteEvent(favoriteStatus: String, showName: String) {
        when {
            favoriteStatus == "Add" -> {
                val iterableExtendedObject = JSONObject()
                try {
                    iterableExtendedObject.put("Show", showName)
                } catch (e: Exception) {
                    Log.i(TAG, "Iterable Api DataField Error")
                }
                IterableManager.iterableTrack?.track("Show Favorited", iterableExtendedObject)
            }
        }
    }

    // Shelf positions are offset by two from their index in the section list
    private fun findShelfAnalytics(sections: List<BffSection?>, shelfPosition: Int): ShelfAnalytics? {
        // For example, shelf position 2 reads section 0 and position 5 reads section 3. A position
        // below 2 gives a negative index, and so does any position past the list end; both make
        // List.get throw IndexOutOfBoundsException. A null section returns null.
        val index = shelfPosition - 2
        return sections[index]?.shelfAnalytics
    }

    companion object {
        private const val TAG = "ShowHomeAnalyticsGatewayImpl"
    }
}
