/*
 * Turns taps on search results into navigation and analytics. Video results launch the player
 * through NavigationManager's intent builder, show, movie and series results go to the
 * favorite-show click handler, and event results open a detail page or an upcoming modal through
 * the view model's router. Every public click method sends one trackSearchResults call and one
 * trackSearchResultSelected call through searchViewModel.analytics. The view model is the shared
 * state: its searchResponse supplies the query ID, and queryText and hitsCount fill the report
 * fields. Positions arrive 0-based from positionInList and are reported 1-based through
 * displayPosition.
 */
package com.cylara.commonui.components.ui.search.clickhandler

import android.view.View

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.logic.model.AlgoliaHit
import com.cylara.logic.model.AlgoliaIncludedEntities
import com.cylara.logic.model.Movie
import com.cylara.logic.model.Show
import com.cylara.logic.model.Video
import com.cylara.logic.model.BffResponseMapper

import app.config2.EnvConfig

import java.util.Locale

import app.playerinput.PlayerInputAnalyticsAlgolia
import app.playerinput.PlayerInputAnalyticsEmpty
import app.playerinput.PlayerInputVideoDefault

import app.core.manager.NavigationManager

import app.config5.DeviceType

import analytics.model.createVideoInfo
import analytics.model.AdditionalInfoVideo
import app.analytics.AnalyticsTracker

import ui.favorite.FavoriteShowButton

/**
 * Apart from the favorite-show handler it keeps no state, so every value it reports is read from
 * searchViewModel at the moment of the click.
 */
class SearchClickHandler(
    private val searchViewModel: SearchViewModel
) {

    /**
     * Receives show and movie clicks; onClickShow and onSeriesItemClick reach it only through
     * onShowFavorite.
     */
    private val showClickHandler: FavoriteShowButton = SearchShowClickHandler()

    /**
     * The player gets Algolia analytics only when both the current response's queryId and the
     * hit's objectID are non-null. If either is null it gets PlayerInputAnalyticsEmpty. The
     * activity is started from the view's context.
     */
    private fun startVideoActivity(
        view: View,
        mpxGuid: String,
        position: Int,
        objectID: String?
    ) {
        val queryId = searchViewModel.searchResponse?.queryId

        val intentBuilder = NavigationManager.getInstance().featureIntentBuilder
        // Clears the deep-link flag before the intent is built, the same step onClickShow takes
        // before handing over a show.
        EnvConfig.getInstance().setOpenedFromDeepLink(false)

        val prineNix = if (queryId != null && objectID != null) {
            PlayerInputAnalyticsAlgolia(
                queryId,
                objectID
            )
        } else {
            PlayerInputAnalyticsEmpty
        }

        val intent = intentBuilder.createIntent(
            PlayerInputVideoDefault(
                videoId = mpxGuid,
                analytics = prineNix
            )
        )
        view.context.startActivity(intent)
    }

    /**
     * Title-cases only a leading lowercase character in the default locale, so "live" becomes
     * "Live". Other first characters and empty strings come back unchanged.
     */
    private fun String.capitalize(): String {
        return replaceFirstChar { char ->
            if (char.isLowerCase()) {
                char.titlecase(Locale.getDefault())
            } else {
                char.toString()
            }
        }
    }

    /**
     * Gives "" when the hit or its objectID is null, so trackShowClick can run for series items,
     * which have no hit.
     */
    private fun AlgoliaHit?.getObjectIdOrEmpty() = this?.objectID ?: ""

    /**
     * Converts a source position to a human-readable position (1-index).
     */
    private fun Int.displayPosition() = this + 1

    /**
     * A null video, a null contentPosition or 0 all yield 1, and any other value passes through,
     * so 3 stays 3. The let runs on the nullable result, so the null check inside it is needed.
     */
    private fun getContentPositionOrDefault(video: Video?) = video?.contentPosition.let { contentPosition ->
        if (contentPosition == null || contentPosition == 0) {
            1 // default.
        } else {
            contentPosition
        }
    }

    /**
     * Builds the shelf info that trackVideoClick stores on AnalyticsTracker. The hit's 0-based
     * positionInList becomes a 1-based shelfPosition, so 2 becomes 3, and contentPosition falls
     * back to 1.
     */
    private fun buildTrackingEvent(algoliaHit: AlgoliaHit, video: Video?): AdditionalInfoVideo {
        return createVideoInfo(
            shelfType = null,
            shelfTitle = ANALYTICS_LOCATION_NAME,
            shelfPosition = algoliaHit.positionInList.displayPosition(),
            contentPosition = getContentPositionOrDefault(video),
            sponsor = null
        )
    }

    /**
     * Chooses the customShelfTitle that onSeriesItemClick sends: the default-search name only when
     * isDefaultSearch holds, otherwise the no-results name.
     */
    private fun getScreenName(): String {
        return if (isDefaultSearch()) SCREEN_NAME_DEFAULT_SEARCH else SCREEN_NAME_SEARCH_NO_RESULTS
    }

    /**
     * Returns, as text, the season number of the first included entity only. It is null when there
     * are no included entities, when the list is empty, or when any link in the chain is null.
     */
    private fun getSeasonNumberString(hit: AlgoliaHit): String? {
        return hit.includedEntities?.firstOrNull()?.algoliaSeason?.seasonNumber?.toString()
    }

    /**
     * On TV-like devices the passed position is used as it is; elsewhere the show's positionInList
     * is made 1-based. For example, a phone with positionInList 4 gives 5, and a TV with
     * itemPosition 2 gives 2.
     */
    private fun resolvePosition(itemPosition: Int, show: Show): Int {
        return if (DeviceType.getInstance().isTvLikeType()) {
            itemPosition
        } else {
            show.positionInList.displayPosition() // correct position in list
        }
    }

    /**
     *  Returns true if the search results represent the default search results.
     *  A default search is a search with no query text.
     */
    private fun isDefaultSearch(): Boolean {
        // Both checks must pass: computeHitCount() must return the string "0" and queryText must
        // be null. A null query that has hits is therefore not a default search.
        return searchViewModel.computeHitCount() == "0" && searchViewModel.queryText == null
    }

    /**
     * Sends a trackSearchResultSelected event. contentPosition is taken 0-based and sent 1-based
     * as text, so 0 becomes "1". The search term and result count are read from the view model at
     * call time, and sport and league are always null here.
     */
    private fun sendSelectAnalytics(
        showTitle: String?,
        seasonNumber: String?,
        videoId: String?,
        brand: String?,
        contentPosition: Int,
        customShelfPosition: String?,
        customShelfTitle: String?,
        lockup: Boolean?,
        lockupContentPosition: String?,
        selectionType: String?,
        searchOutcome: String?,
    ) {
        searchViewModel.analytics.trackSearchResultSelected(
            showTitle = showTitle,
            seasonNumber = seasonNumber,
            videoId = videoId,
            brand = brand,
            contentPosition = contentPosition.displayPosition().toString(),
            customShelfPosition = customShelfPosition,
            customShelfTitle = customShelfTitle,
            lockup = lockup,
            lockUpContentPosition = lockupContentPosition,
            selectionType = selectionType,
            searchTerm = searchViewModel.queryText,
            searchOutcome = searchOutcome,
            resultCount = searchViewModel.hitsCount.toString(),
            sport = null,
            league = null
        )
    }

    /**
     * Reports an event hit with two calls in order: a trackSearchResults impression, then a
     * trackSearchResultSelected selection. Event, brand, sport and league fields are all read with
     * safe calls, so a hit without an event still reports, with nulls in those fields.
     */
    private fun trackHitImpression(hit: AlgoliaHit) {
        searchViewModel.analytics.trackSearchResults(
            searchTerm = null,
            exactMatchCount = 1,
            resultsPosition = hit.positionInList.displayPosition(),
            searchOutcome = ANALYTICS_LOCATION_NAME,
            autoCompleteID = hit.event?.title,
            searchTerms = hit.event?.programmingType?.type,
            title = null,
            tmsID = null,
            parentBrand = hit.event?.pid?.toString(),
            contentRendition = hit.event?.entitlement,
            videoID = hit.brand?.title,
            liveContentID = hit.brand?.title,
            consumptionMethod = hit.sport?.title,
            sport = hit.league?.title,
            league = hit.event?.status?.capitalize(),
            algoliaRootSearch = searchViewModel.searchResponse,
            title2 = hit.objectID
        )

        searchViewModel.analytics.trackSearchResultSelected(
            showTitle = null,
            seasonNumber = null,
            videoId = hit.event?.pid?.toString(),
            brand = hit.brand?.title,
            contentPosition = hit.positionInList.displayPosition().toString(),
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = ANALYTICS_LOCATION_NAME,
            lockup = null,
            lockUpContentPosition = null,
            selectionType = hit.event?.programmingType?.type,
            searchTerm = searchViewModel.queryText,
            searchOutcome = ANALYTICS_TAG_TYPE,
            resultCount = searchViewModel.hitsCount.toString(),
            sport = hit.sport?.title,
            league = hit.league?.title
        )
    }

    /**
     * Fixed labels shared by the analytics calls. ANALYTICS_DETAIL_COLLECTION is the
     * customShelfPosition that every sendSelectAnalytics caller sends.
     */
    companion object {
        private const val ANALYTICS_LOCATION_NAME = "Search Results"
        private const val SCREEN_NAME_DEFAULT_SEARCH = "Search - Default Shows"
        private const val SCREEN_NAME_SEARCH_NO_RESULTS = "Search - No Results"
        private const val ANALYTICS_TAG_TYPE = "Select Result"
        private const val ANALYTICS_DETAIL_COLLECTION = "1"
    }

    /**
     * The !! throws a NullPointerException if no Movie can be mapped from the hit; onClickShow
     * calls this only when hit.movie is non-null. It passes a fixed 1 as clipAssetId and the raw
     * 0-based positionInList as clipEnd.
     */
    private fun handleMovieClick(hit: AlgoliaHit) {
        val movie = BffResponseMapper.getMovieFromHit(hit)!!
        trackMovieClick(movie, 1, hit.positionInList, hit)
    }

    /**
     * Sends the movie's search-results event. clipAssetId is reported as exactMatchCount, and
     * clipEnd becomes the 1-based resultsPosition, so 0 becomes 1.
     */
    private fun trackMovieClick(movie: Movie, clipAssetId: Int, clipEnd: Int, hit: AlgoliaHit) {
        searchViewModel.analytics.trackSearchResults(
            searchTerm = null,
            exactMatchCount = clipAssetId,
            resultsPosition = clipEnd.displayPosition(),
            searchOutcome = ANALYTICS_LOCATION_NAME,
            autoCompleteID = movie.shortTitle,
            searchTerms = "Movie",
            title = movie.shortTitle,
            tmsID = null,
            parentBrand = null,
            contentRendition = null,
            videoID = null,
            liveContentID = movie.brandNullSafe.title,
            consumptionMethod = null,
            sport = null,
            league = null,
            algoliaRootSearch = searchViewModel.searchResponse,
            title2 = hit.objectID
        )
    }

    /**
     * Works like handleMovieClick for shows and throws if no Show can be mapped from the hit.
     */
    private fun handleShowClick(hit: AlgoliaHit) {
        val show = BffResponseMapper.getShowFromHit(hit)!!
        trackShowClick(show, 1, hit.positionInList, hit)
    }

    /**
     * Works like trackMovieClick but with the "Show" label and analyticsTitle. hit may be null,
     * and then title2 is sent as "" through getObjectIdOrEmpty.
     */
    private fun trackShowClick(show: Show, clipAssetId: Int, clipEnd: Int, hit: AlgoliaHit?) {
        searchViewModel.analytics.trackSearchResults(
            searchTerm = null,
            exactMatchCount = clipAssetId,
            resultsPosition = clipEnd.displayPosition(),
            searchOutcome = ANALYTICS_LOCATION_NAME,
            autoCompleteID = show.analyticsTitle,
            searchTerms = "Show",
            title = show.analyticsTitle,
            tmsID = null,
            parentBrand = null,
            contentRendition = null,
            videoID = null,
            liveContentID = show.brandNullSafe.title,
            consumptionMethod = null,
            sport = null,
            league = null,
            algoliaRootSearch = searchViewModel.searchResponse,
            title2 = hit.getObjectIdOrEmpty()
        )
    }

    /**
     * Maps the hit to its Video, throwing if the mapper returns null, and then reports it.
     */
    private fun handleVideoClick(hit: AlgoliaHit) {
        val video = BffResponseMapper.getVideoFromHit(hit)!!
        trackVideoClick(hit, video)
    }

    /**
     * Builds the video from the included entities rather than from the hit, passing "Search" to
     * the mapper. A null result throws before any tracking happens.
     */
    private fun handleIncludedVideoClick(hit: AlgoliaHit, entities: AlgoliaIncludedEntities) {
        val video = BffResponseMapper.getVideoFromIncludedEntities(
            entities,
            hit,
            "Search"
        )!!
        trackVideoClick(hit, video)
    }

    /**
     * Sends the video's search-results event and then stores buildTrackingEvent's shelf info on
     * AnalyticsTracker. exactMatchCount carries the video's content position, which falls back to
     * 1.
     */
    private fun trackVideoClick(hit: AlgoliaHit, video: Video) {
        val selectionType = hit.getSearchSelectionType(false)
        searchViewModel.analytics.trackSearchResults(
            searchTerm = null,
            exactMatchCount = getContentPositionOrDefault(video),
            resultsPosition = hit.positionInList.displayPosition(),
            searchOutcome = ANALYTICS_LOCATION_NAME,
            autoCompleteID = video.titleNullSafe,
            searchTerms = selectionType,
            title = hit.seriesNullSafe.titleNullSafe,
            tmsID = video.seasonNumber,
            parentBrand = hit.videoNulLSafe.mpxGuid,
            contentRendition = video.entitlement,
            videoID = video.brandDisplayTitle,
            liveContentID = video.brand,
            consumptionMethod = null,
            sport = null,
            league = null,
            algoliaRootSearch = searchViewModel.searchResponse,
            title2 = hit.objectID,
        )

        // Hands the search position info to the analytics tracker.
        AnalyticsTracker.setAdditionalInfoValue(buildTrackingEvent(hit, video))
    }

    /**
     * Opens the event's detail page with its pid as a decimal string; when the event or its pid is
     * null, nothing opens. The position passed is the raw 0-based positionInList, unlike the
     * 1-based positions in the analytics calls.
     */
    private fun openEvent(hit: AlgoliaHit) {
        hit.event?.pid?.toLong()?.let {
            searchViewModel.router.openDetail(
                it.toString(),
                null,
                0,
                null,
                hit.positionInList,
                null,
                hit.event?.machineName
            )
        }
    }

    private fun handleUpcomingClick(hit: AlgoliaHit) {
        // A null event counts as not about to start, so it takes the modal path.
        val shouldOpenEvent = hit.event?.isAboutToStart() == true
        if (shouldOpenEvent) {
            openEvent(hit)
        } else {
            // The modal's onOpenLive callback runs this lambda, so on this path the detail page
            // opens only through that callback.
            openUpcomingModal(hit) {
                openEvent(hit)
            }
        }
    }

    /**
     * Connects the router's modal callbacks to analytics. Loading tracks the CTA text and modal
     * type, using empty strings when they are missing. The CTA click and the close button track
     * filter events under the Search Results label, and dismissing the modal does nothing.
     */
    private fun openUpcomingModal(hit: AlgoliaHit, onDismiss: () -> Unit) {
        searchViewModel.router.openUpcomingModal(
            hit = hit,
            onLoadUpcoming = {
                searchViewModel.analytics.trackSearchTerm(
                    activity = hit.event?.upcomingModal?.ctaText ?: "",
                    productContext = hit.event?.upcomingModal?.analytics?.modalType.orEmpty(),
                )
            },
            onClickOpenLive = {
                searchViewModel.analytics.trackSearchFilter(
                    activity = ANALYTICS_LOCATION_NAME,
                    eventName = hit.event?.upcomingModal?.ctaText.orEmpty(),
                )
            },
            onOpenLive = {
                onDismiss()
            },
            onCloseButton = { itemClickName ->
                searchViewModel.analytics.trackSearchFilter(
                    activity = ANALYTICS_LOCATION_NAME,
                    eventName = itemClickName,
                )
            },
            onDismissModal = {
            },
        )
    }

    /**
     * Starts the player first and reports afterwards. The season number comes from the first
     * included entity, not from the video.
     */
    fun onClickVideo(view: View, algoliaHit: AlgoliaHit) {
        val video = BffResponseMapper.getVideoFromHit(algoliaHit)
        val mpxGuid = algoliaHit.videoNulLSafe.mpxGuid
        startVideoActivity(view, mpxGuid, algoliaHit.positionInList.displayPosition(), algoliaHit.objectID)
        handleVideoClick(algoliaHit)
        sendSelectAnalytics(
            showTitle = video.showTitle,
            seasonNumber = getSeasonNumberString(algoliaHit),
            videoId = video.guid,
            brand = video.brand,
            contentPosition = algoliaHit.positionInList,
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = ANALYTICS_LOCATION_NAME,
            lockup = false,
            lockupContentPosition = null,
            selectionType = algoliaHit.getSearchSelectionType(false),
            searchOutcome = ANALYTICS_TAG_TYPE
        )
    }

    /**
     * Differs from onClickVideo only in taking seasonNumber from the mapped video instead of from
     * the first included entity.
     */
    fun onClickSeasonVideo(view: View, algoliaHit: AlgoliaHit) {
        val video = BffResponseMapper.getVideoFromHit(algoliaHit)
        val mpxGuid = algoliaHit.videoNulLSafe.mpxGuid
        startVideoActivity(view, mpxGuid, algoliaHit.positionInList.displayPosition(), algoliaHit.objectID)
        handleVideoClick(algoliaHit)
        sendSelectAnalytics(
            showTitle = video.showTitle,
            seasonNumber = video.seasonNumber,
            videoId = video.guid,
            brand = video.brand,
            contentPosition = algoliaHit.positionInList,
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = ANALYTICS_LOCATION_NAME,
            lockup = false,
            lockupContentPosition = null,
            selectionType = algoliaHit.getSearchSelectionType(false),
            searchOutcome = ANALYTICS_TAG_TYPE,
        )
    }

    /**
     * Reports the hit and opens its event directly, without the upcoming check that onHitClicked
     * applies.
     */
    fun onHitSelected(hit: AlgoliaHit) {
        trackHitImpression(hit)
        openEvent(hit)
    }

    /**
     * Plays the included entity's video, but the title, guid, brand and lockup content position in
     * the selection event come from the video mapped from the hit itself.
     */
    fun onClickIncludedVideo(view: View, includedEntities: AlgoliaIncludedEntities, algoliaHit: AlgoliaHit) {
        val video = BffResponseMapper.getVideoFromHit(algoliaHit)
        val mpxGuid = includedEntities.algoliaVideoNullSafe.mpxGuid
        startVideoActivity(view, mpxGuid, algoliaHit.positionInList.displayPosition(), algoliaHit.objectID)
        handleIncludedVideoClick(algoliaHit, includedEntities)
        sendSelectAnalytics(
            showTitle = video.showTitle,
            seasonNumber = getSeasonNumberString(algoliaHit),
            videoId = video.guid,
            brand = video.brand,
            contentPosition = algoliaHit.positionInList,
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = ANALYTICS_LOCATION_NAME,
            lockup = true,
            lockupContentPosition = video.contentPosition.toString(),
            selectionType = algoliaHit.getSearchSelectionType(false),
            searchOutcome = ANALYTICS_TAG_TYPE,
        )
    }

    /**
     * Works like onClickIncludedVideo, except the caller supplies the Video, so no mapping happens
     * here. The included entity still provides the mpxGuid that is played.
     */
    fun onClickVideoItem(
        view: View,
        videoItem: Video,
        includedEntities: AlgoliaIncludedEntities,
        algoliaHit: AlgoliaHit,
    ) {
        val mpxGuid = includedEntities.algoliaVideoNullSafe.mpxGuid
        startVideoActivity(view, mpxGuid, algoliaHit.positionInList.displayPosition(), algoliaHit.objectID)
        trackVideoClick(algoliaHit, videoItem)
        sendSelectAnalytics(
            showTitle = videoItem.showTitle,
            seasonNumber = getSeasonNumberString(algoliaHit),
            videoId = videoItem.guid,
            brand = videoItem.brand,
            contentPosition = algoliaHit.positionInList,
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = ANALYTICS_LOCATION_NAME,
            lockup = true,
            lockupContentPosition = videoItem.contentPosition.toString(),
            selectionType = algoliaHit.getSearchSelectionType(false),
            searchOutcome = ANALYTICS_TAG_TYPE,
        )
    }

    /**
     * A hit with a movie is mapped as a movie, otherwise as a show, and either mapping throws if
     * it returns null.
     */
    fun onClickShow(view: View, algoliaHit: AlgoliaHit) {
        val show = if (algoliaHit.movie != null) {
            BffResponseMapper.getMovieFromHit(algoliaHit)!!
        } else {
            BffResponseMapper.getShowFromHit(algoliaHit)!!
        }
        // The query and object IDs are set before showClickHandler receives the object, so these
        // assignments must stay above that call.
        show.algoliaQueryId = searchViewModel.searchResponse?.queryId
        show.algoliaHitObjectId = algoliaHit.objectID
        EnvConfig.getInstance().setOpenedFromDeepLink(false)
        showClickHandler.onShowFavorite(view, show)
        // Repeats the movie check so movies send "Movie" analytics and shows send "Show"
        // analytics. Both handlers map the hit a second time.
        if (algoliaHit.movie != null) {
            handleMovieClick(algoliaHit)
        } else {
            handleShowClick(algoliaHit)
        }
        sendSelectAnalytics(
            showTitle = show.shortTitle,
            seasonNumber = null,
            videoId = null,
            brand = show.brandNullSafe.title,
            contentPosition = algoliaHit.positionInList,
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = ANALYTICS_LOCATION_NAME,
            lockup = true,
            lockupContentPosition = "0",
            selectionType = "Show",
            searchOutcome = ANALYTICS_TAG_TYPE
        )
    }

    /**
     * Reports the hit before navigating. Upcoming hits go through handleUpcomingClick, which may
     * show a modal instead of opening the event.
     */
    fun onHitClicked(view: View, hit: AlgoliaHit) {
        trackHitImpression(hit)

        if (hit.isSleUpcoming) {
            handleUpcomingClick(hit)
        } else {
            openEvent(hit)
        }
    }

    /**
     * Handles a click on a [SeriesItem] and tracks the selection with its layout position.
     */
    fun onSeriesItemClick(view: View?, seriesPosition: Int, seriesItem: SeriesItem) {
        // Maps the series item with BffResponseMapper's mapShow extension.
        val show: Show = BffResponseMapper.run { seriesItem.mapShow() }

        showClickHandler.onShowFavorite(view, show)

        // No hit exists for a series item, so the click position is 0, the show's position is sent
        // as clipEnd (which is reported + 1) and clickDetails falls back to an empty object ID.
        trackShowClick(show, 0, resolvePosition(seriesPosition, show) - 1, null)
        // Sends the title from getScreenName as the shelf title and the raw seriesPosition, which
        // is reported 1-based.
        sendSelectAnalytics(
            showTitle = seriesItem.analyticsData.title,
            seasonNumber = null,
            videoId = null,
            brand = seriesItem.analyticsData.pageBrand,
            contentPosition = seriesPosition,
            customShelfPosition = ANALYTICS_DETAIL_COLLECTION,
            customShelfTitle = getScreenName(),
            lockup = null,
            lockupContentPosition = null,
            selectionType = "Show",
            searchOutcome = ANALYTICS_TAG_TYPE
        )
    }

}
