/*
 * Turns backend page responses, feed items and search hits into the app's Video, Show, Movie and
 * AuthWindow models. The object keeps no state beyond two entitlement constants, and each call
 * builds fresh model objects. Feed items are picked by their component tag before any cast. A page
 * video is assembled in layers: player data first, then page metadata and analytics, then a branch
 * on the content type, with later writes replacing earlier ones. Search hits and their included
 * entities share one builder that also derives the lock state from the TVE windows.
 */
package com.cylara.logic.model

import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType.ON_AIR_NOW
import com.cylara.data.model.api.bff.Item.ComponentType.REPLAY_TILE
import com.cylara.data.model.api.bff.Item.ComponentType.UPCOMING_LIVE_TILE
import com.cylara.data.model.api.bff.Item.ComponentType.VIDEO_STORY_TILE
import com.cylara.data.model.api.bff.Item.ComponentType.VIDEO_TILE
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageData
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoStoryItem
import com.cylara.data.model.api.bff.VideoTile
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import app.player3.PlayerData2 as PlayerData
import replay.ReplayItem
import app.config5.StringUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object BffResponseMapper {
    /**
     * Entitlement values written to Video.entitlement by the player-data mapper.
     */
    private const val VALUE_FREE = "free"
    private const val VALUE_AUTH = "auth"

    /**
     * Wraps a bare image URL in an ImageDerivative for the Show image fields.
     */
    private fun getImageDerivative(imageUrl: String): ImageDerivative {
        return ImageDerivative().apply { setImage(imageUrl) }
    }

    /************************************************************************************************
     * MAPPERS
     */

    @JvmStatic
    fun getShowsFromResponse(bffResponse: BffResponse): List<SeriesItem> {
        // Expects the response's section to be a ShelfSection whose items are all SeriesItem; the
        // hard casts throw otherwise. A missing section or a null item list gives an empty list.
        return bffResponse.data.section?.let { section ->
            (section as ShelfSection).data.items?.map { it as SeriesItem } ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Null when the item is null, carries another component tag, or is not actually a VideoItem.
     * The replay, on-air and upcoming getters below follow the same pattern.
     */
    fun getVideoItem(item: Item?): VideoItem? =
        item?.takeIf { it.component == VIDEO_TILE } as? VideoItem

    @JvmStatic
    fun getVideoFromVideoStoryItem(item: Item?): Video? {
        // A null item also lands here, since the null-safe read of its component cannot equal the
        // tag.
        if (item?.component != VIDEO_STORY_TILE) {
            return null
        }
        // The hard cast relies on the VIDEO_STORY_TILE tag meaning the item is a VideoStoryItem.
        val videoStoryItem = item as VideoStoryItem
        val videoStoryTile = videoStoryItem.videoStoryTile ?: return null
        // Only the tile's fourth destructured component is used; it becomes the Video id.
        val (_, _, _, mpxId) = videoStoryTile

        // map all to video
        val video = Video().apply {
            // copy properties
            id = mpxId
        }
        // isClip here is the Video's own property. For clips, both the show title and the episode
        // title come from the movie field. Otherwise they come from series and title.
        videoStoryItem.itemAnalytics?.let { itemAnalytics ->
            video.apply {
                analyticShowTitle = if (isClip) itemAnalytics.movie else itemAnalytics.series
                analyticTitle = itemAnalytics.title
                analyticShortTitle = ""
                analyticEpisodeTitle = if (isClip) itemAnalytics.movie else itemAnalytics.title
                analyticEntityType = itemAnalytics.programmingType
                analyticGenre = itemAnalytics.genre
                analyticBrand = itemAnalytics.brand?.title
                analyticSmartTileTitle = itemAnalytics.smartTileLabel
                analyticSmartTileEpisodeTitle = ""
                analyticSponsorName = itemAnalytics.sponsorName
            }
        }

        return video
    }

    /**
     * Maps a search hit to a Video. Never null: a hit with no video gives a Video with no guid,
     * locked unless one of the video's TVE windows is open now and free.
     */
    @JvmStatic
    fun getVideoFromHit(hit: AlgoliaHit): Video =
        getVideoFromAlgolia(hit, hit.video, hit.algoliaSeason, hit.episegment)

    /**
     * Maps one of a hit's included entities (a show's episode or clip) to a Video; the series,
     * brand and movie flag come from the hit.
     */
    @JvmStatic
    fun getVideoFromIncludedEntities(entities: AlgoliaIncludedEntities, hit: AlgoliaHit, referrer: String?): Video =
        getVideoFromAlgolia(hit, entities.algoliaVideo, entities.algoliaSeason, entities.episegment).apply {
            // Set after the shared builder runs, so the caller's referrer replaces the hit's
            // referrer written there.
            this.referrer = referrer
        }

    private fun getVideoFromAlgolia(hit: AlgoliaHit, algoliaVideo: AlgoliaVideo?, season: AlgoliaSeason?,
                                    episegment: AlgoliaEpisegment?): Video {
        return Video().apply {
            // A hit with no video leaves guid, analyticsGuid and brand null and yields no auth
            // windows.
            guid = algoliaVideo?.mpxGuid
            analyticsGuid = algoliaVideo?.mpxGuid
            brand = algoliaVideo?.brand?.title
            title = episegment?.title
            episegment?.let { episodeNumber = it.episodeNumber.toString() }
            season?.let { seasonNumber = it.seasonNumber.toString() }
            // The movie flag depends only on whether the hit carries a movie object.
            setIsMovie(hit.movie != null)
            // A series wins over a movie. When the hit has neither, show stays null.
            show = getShowFromHit(hit) ?: getMovieFromHit(hit)
            referrer = hit.referrer
            authWindow = algoliaVideo?.mpxTveEntitlementWindows.orEmpty().map {
                AuthWindow().apply {
                    // Window times arrive in epoch seconds and Date takes milliseconds. For
                    // example, 1500 becomes 1500000. The Long literal keeps the product in Long.
                    start = Date(it.availStartDateTime * 1000L)
                    end = Date(it.availEndDateTime * 1000L)
                    type = it.entitlement
                }
            }
            // An empty window list is still passed through, so the helper alone decides the lock
            // for hits without windows.
            isLocked = !AuthWindow.hasFreeAccessInCurrentTVAuth(authWindow)
        }
    }

    /** Null when the hit is no movie. */
    @JvmStatic
    fun getMovieFromHit(hit: AlgoliaHit): Movie? = hit.movie?.let { movie ->
        Movie().apply {
            shortTitle = movie.shortDisplayTitle
            longTitle = movie.longDisplayTitle
            analyticsTitle = movie.analyticsTitle
            urlAlias = movie.urlAlias
            // Only the first listed brand is kept. An absent or empty brand list leaves brand
            // null.
            brand = movie.brands?.firstOrNull()
        }
    }

    /** Null when the hit has no series. */
    @JvmStatic
    fun getShowFromHit(hit: AlgoliaHit): Show? = hit.series?.let { series ->
        Show().apply {
            shortTitle = series.title
            analyticsTitle = series.title
            urlAlias = series.urlAlias
            // The show's brand comes from the hit's video, not the series, so it is null when the
            // hit has no video.
            brand = hit.video?.brand
        }
    }

    fun getReplayItem(item: Item?): ReplayItem? =
        item?.takeIf { it.component == REPLAY_TILE } as? ReplayItem

    fun getOnAirNowItem(item: Item?): OnAirNowItem? =
        item?.takeIf { it.component == ON_AIR_NOW } as? OnAirNowItem

    fun getUpcomingItem(item: Item?): UpcomingLiveItem? =
        item?.takeIf { it.component == UPCOMING_LIVE_TILE } as? UpcomingLiveItem

    /**
     * Builds a page video in order: brand from page analytics, then setData with the video
     * component, then the player layers. A page without a video component yields a Video holding
     * at most the brand.
     */
    fun getVideoFromPage(page: Page): Video {
        return Video().apply {
            //copy properties
            page.pageAnalytics?.brand?.let {
                brand = it.title
            }
            val v = page.getVideoComponentData()
            if (v != null) {
                setData(v)
                v.player?.let {
                    getVideo(this, page, it)
                }
            }
        }
    }

    /**
     * Call order matters. Player data is mapped first, then page data, then the branch. The branch
     * can overwrite title, show, image and channel from the earlier steps.
     */
    private fun getVideo(video: Video, page: Page, playerData: PlayerData) {
        getVideoFromCommonPlayerData(video = video, playerData = playerData)
        getVideoFromCommonPage(video = video, page = page)

        // The comparison is exact and case-sensitive. Any other content type, including null,
        // takes the non-VOD branch.
        if ("VOD" == playerData.contentType) {
            val analytics = page.pageAnalytics
            video.apply {
                // copy properties
                guid = playerData.mpxGuid
                analyticsGuid = playerData.mpxGuid
                // Trace: analytics present, clip and movie set gives the player title; clip
                // without movie gives the analytics series; not a clip, or no analytics, gives the
                // player's secondary title.
                title = if (analytics != null && isClip) {
                    if (!StringUtils.isNullOrEmpty(analytics.movie)) playerData.title else analytics.series
                } else {
                    playerData.secondaryTitle
                }
                // A video counts as a movie only when analytics exist and name a non-empty movie.
                setIsMovie(analytics != null && !StringUtils.isNullOrEmpty(analytics.movie))
                if (isMovie && analytics != null) {
                    movieTitle = analytics.movie
                }

                movieRating = playerData.rating
                duration = playerData.duration ?: 0
                episodeNumber = playerData.episodeNumber
                genre = playerData.genre
                rating = playerData.rating
                seasonNumber = playerData.seasonNumber
                // Progress is percentViewed times duration, truncated toward zero. For example,
                // 0.25 × 121 = 30.25 becomes 30. A null duration gives 0.
                progress = if (playerData.duration != null) {
                    (playerData.percentViewed * (playerData.duration ?: 0)).toInt()
                } else 0
                // Only a present large series image replaces showImage. Otherwise any earlier
                // value stays.
                if (page.pageMetaData?.seriesLargeImage != null) {
                    showImage = page.pageMetaData?.seriesLargeImage?.imageUrl
                }

                // Written unconditionally, so missing page metadata sets channelId to null.
                channelId = page.pageMetaData?.channelId

                analytics?.let {
                    analyticEpisodeTitle = if (isClip) {
                        analytics.movie
                    } else {
                        analytics.title
                    }
                }
            }
        }
        else {
            // The non-VOD branch replaces the Show built from page metadata with one carrying only
            // the player title.
            video.apply {
                // copy properties
                title = playerData.secondaryTitle
                genre = playerData.secondaryGenre
                showImage = playerData.backgroundImage
                setImage(playerData.image)
                channelId = playerData.channelId
                show = Show().apply { shortTitle = playerData.title }
            }
        }
    }

    /**
     * Copies page-level data onto the Video. metadata, analytics and pageData are assigned even
     * when null.
     */
    private fun getVideoFromCommonPage(video: Video, page: Page) {
        video.apply {
            metadata = page.pageMetaData
            analytics = page.pageAnalytics
            pageData = page.data

            page.pageMetaData?.let {
                // watchId, auth windows and the show are only set when metadata exists, so without
                // it they keep their prior values.
                watchId = it.watchId
                authWindow = mapAuthWindows(it)
                show = mapShow(it)
            }

            page.pageAnalytics?.let { analytics ->
                analyticShowTitle = analytics.series
                analyticTitle = analytics.title
                // Both blank fields are always reset to an empty string for page videos.
                analyticShortTitle = ""
                analyticEntityType = analytics.programmingType
                analyticGenre = analytics.genre
                analyticBrand = analytics.brand?.title
                analyticSmartTileTitle = analytics.smartTileLabel
                analyticSmartTileEpisodeTitle = ""
                analyticSponsorName = analytics.sponsorName
            }
        }
    }

    /**
     * Fills the fields every page video shares, whatever its content type.
     */
    private fun getVideoFromCommonPlayerData(video: Video, playerData: PlayerData) {
        video.apply {
            id = playerData.v4ID
            type = playerData.programmingType
            entityType = playerData.programmingType
            description = playerData.description

            setImage(playerData.image)
            gradientStart = playerData.gradientStart
            gradientEnd = playerData.gradientEnd
            // Only a non-empty air date is parsed. A parse failure leaves airdate null.
            if (! playerData.airDate.isNullOrEmpty()) {
                airdate = mapAirDate(playerData.airDate)
            }

            // Only an explicit false yields free; true and null both yield auth. isLocked below
            // reads null as not locked.
            entitlement = if (playerData.locked == false) {
                VALUE_FREE
            } else VALUE_AUTH
            isLocked = playerData.locked ?: false

            secondaryTitle = playerData.secondaryTitle
            brandDisplayTitle = playerData.brandDisplayTitle
            resourceId = playerData.resourceId
            whiteBrandLogo = playerData.whiteBrandLogo
            colorBrandLogo = playerData.colorBrandLogo
            brandDisplayTitle = playerData.brandDisplayTitle
        }
    }

    /**
     * Extension declared inside the object, so Kotlin callers need BffResponseMapper in scope. A
     * tile-less item returns an empty Video.
     */
    fun VideoItem.getVideo(): Video {
        val videoItem = this
        if (videoItem.videoTile == null) return Video()

        return Video().apply {
            id = videoItem.videoTile.v4ID
            title = videoItem.videoTile.title
            type = videoItem.videoTile.programmingType

            guid = videoItem.videoTile.mpxGuid
            analyticsGuid = videoItem.videoTile.mpxGuid

            entityType = videoItem.videoTile.programmingType

            description = videoItem.videoTile.description
            // imageUrl is read from the tile's image. Nothing is set when the tile has no image.
            videoItem.videoTile.image?.apply {
                setImage(imageUrl)
            }
            airdate = videoItem.videoTile.airDate
            episodeNumber = videoItem.videoTile.episodeNumber
            seasonNumber = videoItem.videoTile.seasonNumber
            duration = videoItem.videoTile.duration!!
            genre = videoItem.videoTile.genre

            progress =
                if (videoItem.videoTile != null) {
                    mapVideoProgress(videoItem.videoTile)
                } else 0

            // The video is marked as being watched only when the item has the "current" treatment.
            isWatching = videoItem.hasTreatment("current")

            show = Show().apply {
                id = videoItem.videoTile.v4ID
                shortTitle = videoItem.videoTile.seriesShortTitle
                // Colours start from the default, and each tone is replaced only when the tile
                // supplies it.
                colors = Color.createDefault().apply {
                    videoItem.videoTile.darkPrimaryColor?.let {
                        dark =
                            Color.Tones(it.color)
                    }
                    videoItem.videoTile.lightPrimaryColor?.let { light = Color.Tones(it.color) }
                }
            }

            // Rating keeps its default unless the tile provides one.
            videoItem.videoTile.rating?.let { rating = it }

            isLocked = videoItem.videoTile.isLocked
            whiteBrandLogo = (videoItem.videoTile.whiteBrandLogo)
            resourceId = (videoItem.videoTile.resourceId)
            whiteBrandLogo = (videoItem.videoTile.whiteBrandLogo)
            colorBrandLogo = (videoItem.videoTile.colorBrandLogo)

            // Inside this block, names such as title, genre and series are resolved on the
            // analytics object first, as the innermost receiver.
            videoItem.itemAnalytics?.apply {
                analyticShowTitle = if (isClip) movie else series
                analyticTitle = title
                analyticShortTitle = ""
                analyticEpisodeTitle = if (isClip) movie else title
                analyticGenre = genre
                analyticEntityType = programmingType
                analyticBrand = brand?.title
                analyticSmartTileTitle = smartTileLabel
                analyticSmartTileEpisodeTitle = ""
                analyticSponsorName = sponsorName
            }
        }
    }

    /**
     * Expects a non-null string; the caller only passes non-empty ones. Input that does not match
     * the pattern, such as a string lacking the milliseconds part, is logged and gives null.
     */
    private fun mapAirDate(pageDate: String?): Date? {
        return try {
            // The 'Z' is matched as a literal character, so the formatter is set to read the
            // time as UTC.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(pageDate!!)
                ?.let { date: Date ->
                    Date().apply {
                        // The parsed instant is copied into a new Date with the same millisecond
                        // time.
                        time = date.time
                    }
                }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds a Show from a series tile plus its analytics. analyticsTitle and brand are set only
     * when the analytics provide a series or brand.
     */
    fun SeriesItem.mapShow(): Show {
        val seriesItem = this
        return Show().apply {
            id = seriesItem.seriesTile.v4ID
            urlAlias = seriesItem.seriesTile.urlAlias
            favoriteId = seriesItem.seriesTile.favoriteId
            shortTitle = seriesItem.seriesTile.shortTitle
            longTitle = seriesItem.itemAnalytics.title
            seriesItem.itemAnalytics?.series?.let { analyticsTitle = it }
            seriesItem.seriesTile.image?.let { image = getImageDerivative(it.imageUrl) }
            seriesItem.seriesTile.posterImage?.let { posterImage = getImageDerivative(it.imageUrl) }
            seriesItem.itemAnalytics?.brand?.let {
                // The brand takes its title from the analytics and its white logo from the tile.
                brand = AlgoliaBrand().apply {
                    title = it.title
                    whiteBrandLogoMapped = seriesItem.seriesTile.whiteBrandLogo
                }
            }
            colors = Color.createDefault().apply {
                seriesItem.seriesTile.darkPrimaryColor?.let { dark = Color.Tones(it.color) }
                seriesItem.seriesTile.lightPrimaryColor?.let { light = Color.Tones(it.color) }
            }
        }
    }

    /**
     * The short title falls back to the page title. VIDEO pages use mpxGuid as the show id, and
     * all other page types use v4ID.
     */
    private fun mapShow(pageData: PageData): Show {
        return Show().apply {
            shortTitle = pageData.seriesShortTitle ?: pageData.title
            id = if (pageData.pageMetaDataType == PageData.PageDataType.VIDEO)
                pageData.mpxGuid else pageData.v4ID
            urlAlias = pageData.urlAlias
            colors = Color.createDefault().apply {
                pageData.gradientStart?.let { dark = Color.Tones(it.color) }
                pageData.lightPrimaryColor?.let { light = Color.Tones(it.color) }
            }
            // The gradient colours are also stored raw on the Show, next to the tones above.
            pageData.gradientStart?.let {
                gradientStart = it.color
            }
            pageData.gradientEnd?.let { gradientEnd = it.color }
        }
    }

    /**
     * Returns an empty list when there is no page data or the condition fails, so callers always
     * get a list.
     */
    private fun mapAuthWindows(pageData: PageData?): List<AuthWindow> {
        return try {
            val windows: List<EntitlementWindow> = if (pageData?.mpxEntitlementWindows != null)
                pageData.tveEntitlementWindows else ArrayList()
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

            // Windows missing a start, an end or an entitlement are dropped before parsing.
            windows
                .filter {
                    it.availStartDateTime != null &&
                        it.availEndDateTime != null &&
                        it.entitlement != null
                }
                .map { entitlementWindow: EntitlementWindow ->
                    val startDate: Date = format.parse(entitlementWindow.availStartDateTime)!!.let {
                        Date().apply { time = it.time }
                    }
                    val endDate: Date = format.parse(entitlementWindow.availEndDateTime)!!.let {
                        Date().apply { time = it.time }
                    }
                    AuthWindow().apply {
                        start = startDate
                        end = endDate
                        type = entitlementWindow.entitlement
                    }
                }
        } catch (e: ParseException) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Same truncating product as page progress. For example, 0.5 × 45 = 22.5 becomes 22, and no
     * duration gives 0.
     */
    private fun mapVideoProgress(videoTile: VideoTile): Int {
        return if (videoTile.duration != null) {
            (videoTile.percentViewed * videoTile.duration!!).toInt()
        } else 0
    }
}
