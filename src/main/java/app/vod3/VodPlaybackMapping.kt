/*
 * Builds RxJava requests for video pages, playlists, end-card queries and auth-manager calls, and
 * maps the returned BffResponse page into the models the player consumes. toVideoPlayerData and
 * toPlaybackData read page metadata, analytics, player and end-card data from the page's video
 * component, and throw dedicated exceptions when a required piece is missing. They then turn the
 * page sections into a flat video list and per-section playlists, and take titles from the first
 * few sections that are not the player. Record playables instead group shelf items into upcoming,
 * replay and on-air-now lists, each item tagged with parent analytics.
 */
package app.vod3

import app.analytics.AnalyticsTracker
import com.cylara.app.feature.vodplayer.domain.exception.VodEndCardDataNotFoundException
import com.cylara.app.feature.vodplayer.domain.exception.VodPageAnalyticsNotFoundException
import com.cylara.app.feature.vodplayer.domain.exception.VodPlayerDataNotFoundException
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.data.model.api.bff.AnalyticsData
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.ShowSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.StackSection
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.BffResponseMapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.playback3.PlaybackControls
import app.player3.PlayerData2
import replay.ReplayItem
import request.PageRequest
import com.cylara.data.model.api.bff.BffRequest.Variables.ContentType
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationType
import io.reactivex.Single
import app.vod.LoopPlayable
import app.vod.SportsItem
import app.vod.VodItem
import app.vod.VodPlayable
import app.vod.VodPlayableDetails
import app.vod.VodPlayableDetailsDefault
import app.vod.VodPlayableDetailsRecord
import app.vod.VodPlayableDetailsSequential
import app.vod.VodPlayableDetailsTrailer
import app.vod.VodSource
import app.video.analytics.OnAirNowVodItem
import app.video.analytics.ReplayVodItem
import app.video.analytics.UpcomingVodItem
import app.video.analytics.VodDetails
import app.video.analytics.VodDetailsSequential
import app.video.analytics.VodPlaylist
import app.video.analytics.VodRecordImpl

/**
 * Requests a playlist page by machine name. A null user id is sent as an empty string.
 * singleOrError makes the Single fail if the source completes without an item or emits more than
 * one.
 */
internal fun getPlaylist(playback: PlaybackControls, playlistMachineName: String, mpxGuid: String?): Single<BffResponse> =
    playback.getUserPage(
        playback.userId ?: "",
        PageRequest(playlistMachineName, ContentType.PLAYLIST, Page.PageQuery.BONANZA, OperationType.BONANZA_PAGE,
            mpxGuid = mpxGuid, playlistMachineName = playlistMachineName),
        AnalyticsTracker.isSignedInWithoutMvpd()
    ).singleOrError()

/**
 * Maps a playlist response into a VodPlaylist. The page is force-unwrapped, so a response without
 * a page throws a NullPointerException before any of the dedicated not-found exceptions can be
 * thrown.
 */
internal fun toVideoPlayerData(playable: VodPlayable, response: BffResponse): LoopPlayable {
    val page: Page = response.data.page!!
    val pageMetadata = page.pageMetaData
    val pageAnalytics = page.pageAnalytics ?: throw VodPageAnalyticsNotFoundException(playable)
    val player = page.getVideoComponentData()?.player ?: throw VodPlayerDataNotFoundException(playable)
    val endCard = page.getVideoComponentData()?.endCard ?: throw VodEndCardDataNotFoundException(playable)
    // videos is one flat list across every show, shelf and stack section. videoPlaylists keeps one
    // list per such section, so the two views of the same items stay in section order.
    val videos = toVideoPairs(sections(response))
    val videoPlaylists = toVodPlaylists(sections(response))

    // The guard counts all sections, the player included, but the index is taken from the list
    // with VIDEO_PLAYER sections removed. For sections [VIDEO_PLAYER, ShelfA, ShelfB], showTitle
    // is ShelfA's title and listTitle is ShelfB's.
    val showTitle = if (sections(response).size > 1) {
        sections(response)
            .filter { it.component != BffSection.SectionComponent.VIDEO_PLAYER }[0].title()
    } else {
        ""
    }

    val listTitle = if (sections(response).size > 2) {
        sections(response)
            .filter { it.component != BffSection.SectionComponent.VIDEO_PLAYER }[1].title()
    } else {
        ""
    }


    return VodPlaylist(page, pageMetadata, pageAnalytics, player, endCard, videos,
        videoPlaylists, showTitle, listTitle)
}

/**
 * Picks the output model from the playable's subtype. Default and trailer playables share
 * VodDetails, sequential playables add their playlist machine name, and record playables get
 * VodRecordImpl with grouped shelves, air-date fields and programming type.
 */
internal fun toPlaybackData(playable: VodPlayableDetails, response: BffResponse): VodSource {
    return when (playable) {
        is VodPlayableDetailsDefault, is VodPlayableDetailsTrailer -> {
            val page: Page = response.data.page!!
            val pageMetadata = page.pageMetaData
            val pageAnalytics = page.pageAnalytics ?: throw VodPageAnalyticsNotFoundException(playable)
            val player = page.getVideoComponentData()?.player ?: throw VodPlayerDataNotFoundException(playable)
            val endCard = page.getVideoComponentData()?.endCard ?: throw VodEndCardDataNotFoundException(playable)
            val videos = toVideoPairs(sections(response))
            // Analytics come from the playable itself, not from the response.
            val analyticByVideoId = playable.analytics
            val videoPlaylists = toVodPlaylists(sections(response))

            val showTitle = if (sections(response).size > 1) {
                sections(response)
                    .filter { it.component != BffSection.SectionComponent.VIDEO_PLAYER }[0].title()
            } else {
                ""
            }

            val listTitle = if (sections(response).size > 2) {
                sections(response)
                    .filter { it.component != BffSection.SectionComponent.VIDEO_PLAYER }[1].title()
            } else {
                ""
            }

            VodDetails(page, pageMetadata, pageAnalytics, player, endCard, videos,
                analyticByVideoId, videoPlaylists, showTitle, listTitle)
        }
        is VodPlayableDetailsSequential -> {
            // The machine name is carried into the result so that later steps can ask for the same
            // playlist again.
            val playListMachineName = playable.playlistMachineName
            val page: Page = response.data.page!!
            val pageMetadata = page.pageMetaData
            val pageAnalytics = page.pageAnalytics ?: throw VodPageAnalyticsNotFoundException(playable)
            val player = page.getVideoComponentData()?.player ?: throw VodPlayerDataNotFoundException(playable)
            val endCard = page.getVideoComponentData()?.endCard ?: throw VodEndCardDataNotFoundException(playable)
            val videos = toVideoPairs(sections(response))
            val analyticByVideoId = playable.analytics
            val videoPlaylists = toVodPlaylists(sections(response))

            val showTitle = if (sections(response).size > 1) {
                sections(response)
                    .filter { it.component != BffSection.SectionComponent.VIDEO_PLAYER }[0].title()
            } else {
                ""
            }

            val listTitle = if (sections(response).size > 2) {
                sections(response)
                    .filter { it.component != BffSection.SectionComponent.VIDEO_PLAYER }[1].title()
            } else {
                ""
            }


            VodDetailsSequential(playListMachineName, page, pageMetadata, pageAnalytics,
                player, endCard, videos, analyticByVideoId, videoPlaylists, showTitle, listTitle)
        }
        is VodPlayableDetailsRecord -> {
            val page: Page = response.data.page!!
            val pageMetadata = page.pageMetaData
            val pageAnalytics = page.pageAnalytics ?: throw VodPageAnalyticsNotFoundException(playable)
            val player = page.getVideoComponentData()?.player ?: throw VodPlayerDataNotFoundException(playable)
            // A record may come without an end card; fall back to an empty one.
            val endCard = page.getVideoComponentData()?.endCard ?: BffEndCard()
            val videos = toVideoPairs(sections(response))
            val analyticByVideoId = playable.analytics
            // Records use shelf groupings by item kind instead of one playlist per section, so
            // their list order differs from the other branches.
            val videoPlaylists = toVodRecordGroups(sections(response), playable)
            // These record titles skip CORE_VIDEO_PLAYER sections, not VIDEO_PLAYER ones as the
            // other branches do.
            val coreVideoPlayerTitle = coreVideoPlayerTitle(response, playable)
            val secondaryPlayerTitle = secondaryPlayerTitle(response, playable)
            var tertiaryVideoPlayerTitle = tertiaryPlayerTitle(response, playable)
            val videoId = playable.videoId
            val airDate = page.getVideoComponentData()?.player?.airDate
            // The air date becomes a Date, or null if it is missing or does not match the expected
            // format.
            val airDateLocaleString = parseAirDate(airDate)
            val endTime = page.getVideoComponentData()?.player?.endTime
            // If the player has no v4ID, the guid falls back to an empty string.
            val guid = page.getVideoComponentData()?.player?.v4ID ?: ""
            // eventName and tagLine are always passed as empty strings here.
            val eventName = ""
            val tagLine = ""
            val programmingType = resolveProgrammingType(response)

            VodRecordImpl(page, pageMetadata, pageAnalytics, player, endCard, videos,
                analyticByVideoId, videoPlaylists, coreVideoPlayerTitle, secondaryPlayerTitle,
                tertiaryVideoPlayerTitle, videoId, airDateLocaleString, endTime, guid, eventName,
                tagLine, programmingType)
        }
    }
}

/**
 * Returns the title of the first section that is not CORE_VIDEO_PLAYER, but only when the page has
 * at least two sections.
 */
private fun coreVideoPlayerTitle(
    response: BffResponse,
    playable: VodPlayableDetailsRecord,
): String {
    return if (sections(response).size > 1) {
        val filterList = sections(response).filter {
            it.component != BffSection.SectionComponent.CORE_VIDEO_PLAYER
        }

        filterList[0].title()
    } else {
        ""
    }
}


private fun secondaryPlayerTitle(
    response: BffResponse,
    playable: VodPlayableDetailsRecord,
): String {
    // With three or more sections, returns the second non-core-player section's title, matching
    // listTitle in the other branches.
    return if (sections(response).size > 2) {
        val filterList = sections(response)
            .filter { it.component != BffSection.SectionComponent.CORE_VIDEO_PLAYER }

        filterList[1].title()
    } else {
        ""
    }
}


/**
 * Parses timestamps with milliseconds and a literal Z, read as UTC. A value without the
 * milliseconds part fails to parse and yields null. A new formatter is built on every call, which
 * avoids sharing a SimpleDateFormat across threads.
 */
private fun parseAirDate(airDate: String?) =
    if (airDate != null) {
        try {
            val returnDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            returnDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // If parse yields null, the epoch is used instead.
            returnDateFormat.parse(airDate) ?: Date(0)
        } catch (e: ParseException) {
            // A parse failure is only logged, so callers receive null rather than an error.
            e.printStackTrace()
            null
        }
    } else null

private fun tertiaryPlayerTitle(
    response: BffResponse,
    playable: VodPlayableDetailsRecord,
): String {
    // Needs at least four sections before it reads the third non-core-player section's title.
    return if (sections(response).size > 3) {
        val filterList = sections(response)
            .filter { it.component != BffSection.SectionComponent.CORE_VIDEO_PLAYER }

        filterList[2].title()
    } else {
        ""
    }
}

/**
 * Any value other than the SLE type string gives FER. That includes a missing page, video
 * component, player or programmingType.
 */
private fun resolveProgrammingType(
    response: BffResponse,
): SportsItem.ContentType {
    return if (response.data.page?.getVideoComponentData()?.player?.programmingType == PlayerData2.ContentType.SLE.type) {
        SportsItem.ContentType.SLE
    } else {
        SportsItem.ContentType.FER
    }
}

/**
 * Wraps the auth manager's callback call in a Single by handing the emitter to
 * DecrementEpisodeCallback. The empty cancellable means disposing the Single does not stop the
 * request already under way.
 */
internal fun decrementEpisodeCount(authManager: NBCAuthManager, episodeId: String): Single<Unit> =
    Single.create<Unit> { emitter ->
        authManager.decrementEpisode(episodeId, DecrementEpisodeCallback(emitter))
        // Nothing to release when the subscriber cancels.
        emitter.setCancellable { }
    }

/**
 * Same callback-to-Single bridge as above, this time yielding the user's info through
 * UserInfoCallback.
 */
internal fun refreshUserInfo(authManager: NBCAuthManager): Single<UserInfo> =
    Single.create<UserInfo> { emitter ->
        authManager.fetchUserInfo(UserInfoCallback(emitter))
        // Nothing to release when the subscriber cancels.
        emitter.setCancellable { }
    }

/**
 * Asks for a STREAM page and forwards the region, locale and device id from playback controls. All
 * end-card and playlist arguments are left null.
 */
internal fun getVideo(playback: PlaybackControls, videoId: String): Single<BffResponse> =
      playback.getPageWithOptions(
        playback.userId ?: "",
        videoId,
        BffRequest.Variables.ContentType.STREAM,
        AnalyticsTracker.isSignedInWithoutMvpd(),
        Page.PageQuery.BONANZA,
        BffRequest.Variables.OperationType.BONANZA_PAGE,
        playback.region,
        playback.locale,
        playback.deviceId,
        null,
        null,
        null,
        null
    ).singleOrError()

/**
 * Asks for a VIDEO page that carries the end-card context: playlist machine name, end-card guid
 * and tagline. Region, locale and device id are sent as empty strings here, unlike in getVideo.
 */
internal fun getVideoWithEndCard(
    playback: PlaybackControls,
    videoId: String,
    playlistMachineName: String?,
    endCardMpxGuid: String?,
    endCardTagLine: String?,
): Single<BffResponse> =
      playback.getPageWithOptions(
        playback.userId ?: "",
        videoId,
        BffRequest.Variables.ContentType.VIDEO,
        AnalyticsTracker.isSignedInWithoutMvpd(),
        Page.PageQuery.BONANZA,
        BffRequest.Variables.OperationType.BONANZA_PAGE,
        "",
        "",
        "",
        playlistMachineName,
        endCardMpxGuid,
        endCardTagLine,
        null
    ).singleOrError()

/**
 * Runs a named query with caller-supplied variables for one video and returns it as a single
 * EndCardBff.
 */
internal fun getQueryResponse(
    playback: PlaybackControls,
    videoId: String,
    queryName: String,
    queryVariables: Map<String, Any>,
): Single<EndCardBff> =
    playback.getVideoQuery(
        videoId,
        queryName,
        queryVariables,
        AnalyticsTracker.isSignedInWithoutMvpd()
    ).singleOrError()

/**
 * Every section helper and size check in this file goes through here. A missing page, data or
 * sections list yields an empty list, and null entries are dropped, so indexes count only real
 * sections.
 */
private fun sections(response: BffResponse): List<BffSection> =
    response.data.page?.data?.sections?.filterNotNull() ?: emptyList()

/**
 * Only show, shelf and stack sections have a title. Every other section, and any missing
 * listTitle, gives an empty string.
 */
private fun BffSection.title(): String = when (this) {
    is ShowSection -> gridData?.listTitle ?: ""
    is ShelfSection -> data.listTitle ?: ""
    is StackSection -> data?.listTitle ?: ""
    else -> ""
}

/**
 * Only shelf sections produce items, so any other section returns an empty list. Items the mapper
 * cannot turn into upcoming items are skipped, and each kept item is tagged with the shelf's
 * analytics at selfPosition.
 */
fun toUpcomingItems(section: BffSection, selfPosition: Int): ArrayList<UpcomingLiveItem> {
    val list = ArrayList<UpcomingLiveItem>()
    if (section is ShelfSection) {
        section.data?.items?.forEach { item ->
            BffResponseMapper.getUpcomingItem(item)?.let {
                setParentAnalyticsData(it, section, selfPosition)
                list.add(it)
            }
        }
    }
    return list
}

/**
 * Reads items from the three grid- and list-bearing section types. Entries that are not videos are
 * dropped, and other section types give an empty list.
 */
fun toVideoItems(section: BffSection): ArrayList<VideoItem> {
    val list = ArrayList<VideoItem>()
    if (section is ShowSection) {
        section.gridData?.items?.forEach { item ->
            BffResponseMapper.getVideoItem(item)?.let { list.add(it) }
        }
    } else if (section is ShelfSection) {
        section.data?.items?.forEach { item ->
            BffResponseMapper.getVideoItem(item)?.let { list.add(it) }
        }
    } else if (section is StackSection) {
        section.data?.items?.forEach { item ->
            BffResponseMapper.getVideoItem(item)?.let { list.add(it) }
        }
    }
    return list
}

/**
 * Concatenates the video items of all sections in order, keeping duplicates.
 */
private fun toAllVideoItems(sections: List<BffSection>): ArrayList<VideoItem> {
    val list = ArrayList<VideoItem>()
    for (section in sections) {
        list.addAll(toVideoItems(section))
    }
    return list
}

/**
 * Pairs each VideoItem with the video the mapper derives from it. The fully qualified name is
 * needed because VodItem is imported from app.vod.
 */
private fun toVideoPairs(sections: List<BffSection>): List<VodItem> =
    toAllVideoItems(sections).map { app.video.analytics.VodItem(it, with(BffResponseMapper) { it.getVideo() }) }

/**
 * Same shape as toUpcomingItems, but keeps only on-air-now items.
 */
fun toOnAirNowItems(section: BffSection, selfPosition: Int): ArrayList<OnAirNowItem> {
    val list = ArrayList<OnAirNowItem>()
    if (section is ShelfSection) {
        section.data?.items?.forEach { item ->
            BffResponseMapper.getOnAirNowItem(item)?.let {
                setParentAnalyticsData(it, section, selfPosition)
                list.add(it)
            }
        }
    }
    return list
}

/**
 * Same shape as toUpcomingItems, but keeps only replay items.
 */
fun toReplayItems(section: BffSection, selfPosition: Int): ArrayList<ReplayItem> {
    val list = ArrayList<ReplayItem>()
    if (section is ShelfSection) {
        section.data?.items?.forEach { item ->
            BffResponseMapper.getReplayItem(item)?.let {
                setParentAnalyticsData(it, section, selfPosition)
                list.add(it)
            }
        }
    }
    return list
}

/**
 * Replaces the item's analytics data with a new object whose only field set is the parent data, so
 * any analytics already on the item are overwritten.
 */
private fun setParentAnalyticsData(item: Item, section: ShelfSection, position: Int) {
    val analyticsData = AnalyticsData()
    val parentAnalyticsData = AnalyticsData()
    parentAnalyticsData.machineName = section.meta?.machineName
    parentAnalyticsData.title = section.title()
    parentAnalyticsData.position = position
    analyticsData.parentAnalyticsData = parentAnalyticsData
    item.analyticsData = analyticsData
}

// Groups each shelf into upcoming, replay and on-air-now lists, skipping empty ones.
private fun toVodRecordGroups(
    sections: List<BffSection>,
    playable: VodPlayableDetailsRecord,
): ArrayList<List<VodItem>> {
    val list = ArrayList<List<VodItem>>()
    for (section in sections) {
        if (section is ShelfSection) {
            // Positions 1, 2 and 3 are fixed by item kind, not by where the shelf sits on the
            // page. A shelf with two upcoming items and nothing else adds one list of two; a mixed
            // shelf can add up to three lists.
            toUpcomingItems(section, 1).map { UpcomingVodItem(it) }
                .takeIf { it.isNotEmpty() }?.let { list.add(it) }
            toReplayItems(section, 2).map { ReplayVodItem(it) }
                .takeIf { it.isNotEmpty() }?.let { list.add(it) }
            toOnAirNowItems(section, 3).map { OnAirNowVodItem(it) }
                .takeIf { it.isNotEmpty() }?.let { list.add(it) }
        }
    }
    return list
}

/**
 * Unlike the record grouping, this keeps one list for every show, shelf or stack section, even an
 * empty one. That keeps the playlist indexes aligned with the order of those sections.
 */
private fun toVodPlaylists(sections: List<BffSection>): ArrayList<List<VodItem>> {
    val list = ArrayList<List<VodItem>>()
    for (section in sections) {
        if (section is ShowSection) {
            list.add(toVideoItems(section).map { app.video.analytics.VodItem(it, with(BffResponseMapper) { it.getVideo() }) })
        } else if (section is ShelfSection) {
            list.add(toVideoItems(section).map { app.video.analytics.VodItem(it, with(BffResponseMapper) { it.getVideo() }) })
        } else if (section is StackSection) {
            list.add(toVideoItems(section).map { app.video.analytics.VodItem(it, with(BffResponseMapper) { it.getVideo() }) })
        }
    }
    return list
}
