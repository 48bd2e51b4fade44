/*
 * Turns either a live guide program or an event tile into the player data object, bundling one
 * analytics payload per vendor along the way. The two public entry points, mapItemToPlayerData and
 * mapEventTileToPlayerData, hand off to private builders that copy fields from the item's data and
 * analytics and then call toAnalyticsData. toAnalyticsData fans out to a component reader and to
 * Comscore, Conviva and Nielsen converters, plus an mParticle block built from the auth manager
 * singleton. Each vendor converter has a GuideProgramItem version that reads
 * itemAnalytics.currentVideo and an EventTile version that reads itemAnalytics directly, with
 * fixed event values such as isFullEpisode false. Nothing is cached between calls, so the auth
 * values are read again on every build.
 */
package com.cylara.commonui.components.ui.player.live.helper

import android.location.Location
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.AnalyticsData
import com.cylara.cloudpathwrapper.ComponentReader
import com.cylara.cloudpathwrapper.ComscoreLiveAnalytics
import com.cylara.cloudpathwrapper.LiveSessionEvent
import com.cylara.cloudpathwrapper.ConvivaLiveAnalytics
import com.cylara.cloudpathwrapper.MParticleLiveAnalyticsVideoPlayer
import com.cylara.cloudpathwrapper.NielsenLiveAnalytics
import com.cylara.cloudpathwrapper.PlaylistEntry
import com.cylara.cloudpathwrapper.TriggerType
import com.cylara.cloudpathwrapper.VideoPlayerDataLive
import com.cylara.cloudpathwrapper.VideoPlayerDataSle
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.VideoType
import app.model.events.EventTile

/**
 * Null-safe on both the receiver and its data, so a missing item or missing data yields null
 * instead of throwing.
 */
fun GuideProgramItem?.tmsId(): String? = this?.data?.tmsId

/**
 * Wraps the program in a playlist entry. A null allProgramsAnalytics is replaced by a supplier of
 * an empty list, so the entry always holds a non-null supplier.
 */
private fun GuideProgramItem.createLiveAnalytics(
    originXY: String?,
    alternateStream: Boolean?,
    allProgramsAnalytics: (() -> List<PlaylistEntry>)?
): PlaylistEntry {
    return VideoPrineNixLiveImpl(
        originXY,
        alternateStream,
        this.data?.image?.imageUrl,
        this.itemAnalytics?.currentVideo,
        allProgramsAnalytics ?: { emptyList() }
    )
}

/**
 * Event tiles pass only themselves as the delegate, with no origin, alternate stream or image
 * argument.
 */
private fun EventTile.toEventAnalytics(): PlaylistEntry {
    return VideoPrineNixEventLiveImpl(
        delegate = this,
    )
}

/**
 * Builds the program's own entry first, then pairs it with one payload per vendor. The same
 * alternateStream value drives both the entry and the Conviva stream type.
 */
private fun GuideProgramItem.toAnalyticsData(
    originXY: String?,
    alternateStream: Boolean?,
    allProgramsAnalytics: (() -> List<PlaylistEntry>)?
): AnalyticsData {
    val liveAnalytics: PlaylistEntry = this.createLiveAnalytics(originXY, alternateStream, allProgramsAnalytics)

    return AnalyticsData(
        liveAnalytics,
        this.itemAnalytics.toComponentReader(),
        this.itemAnalytics.toComscoreAnalytics(),
        this.itemAnalytics.toConvivaAnalytics(alternateStream),
        this.itemAnalytics.toNielsenAnalytics(),
        mParticleAnalytics()
    )
}

/**
 * Takes no arguments because every event payload is derived from the tile alone.
 */
private fun EventTile.toAnalyticsData(): AnalyticsData {
    return AnalyticsData(
        this.toEventAnalytics(),
        this.toComponentReader(),
        this.toComscoreAnalytics(),
        this.toConvivaAnalytics(),
        this.toNielsenAnalytics(),
        mParticleAnalytics()
    )
}

private fun nbcAuthed(): Boolean {
    return NBCAuthManager.getInstance().isAuthenticated()
}

/**
 * The singleton is queried separately for the user and for the plan.
 */
private fun peacockAccountTier(): String {
    val userTrialInfo: UserInfo? = NBCAuthManager.getInstance().getUser().userTrialInfo
    val isPremium = NBCAuthManager.getInstance().hasPlan()
    // The safe call combined with == true makes a missing trial record count as having no account.
    val isPeacockUser = userTrialInfo?.hasPeacockAccount == true
    return if (isPremium || isPeacockUser) "Free" else "None"
}

private fun userEmail(): String {
    return NBCAuthManager.getInstance().getEmailOrEmpty()
}

/**
 * allProgramsAnalytics is passed as a lambda, so the channel list is mapped only when a consumer
 * invokes it, and again on each invocation. For a channel with three programs, the supplier
 * returns three entries, each using its own xyFallback as originXY. Each nested entry receives a
 * supplier that returns an empty list, so sibling entries do not expose the channel list
 * themselves.
 */
@Suppress("LongParameterList")
fun mapItemToPlayerData(
    currentProgramItem: GuideProgramItem,
    nextTmsId: String?,
    alternateStream: Boolean?,
    failOverStreamOnRetry: Boolean,
    shelfMachineName: String?,
    channelPrograms: List<GuideProgramItem>,
    location: Location?,
    triggeredBy: TriggerType,
    stationId: String,
    contentType: String?,
    regionEntitlementId: String?,
): VideoPlayerDataLive {
    return buildLivePlayerData(
        programItem = currentProgramItem,
        alternateStream = alternateStream,
        failOverStreamOnRetry = failOverStreamOnRetry,
        nextTmsId = nextTmsId,
        shelfMachineName = shelfMachineName,
        allProgramsAnalytics = {
            val noneProgramsAnalytics: () -> List<PlaylistEntry> = { emptyList() }
            channelPrograms.map { program ->
                program.createLiveAnalytics(
                    program.itemAnalytics?.xyFallback?.toString(),
                    alternateStream,
                    noneProgramsAnalytics
                )
            }
        },
        location = location,
        triggeredBy = triggeredBy,
        stationId = stationId,
        contentType = contentType ?: "linear",
        regionEntitlementId = regionEntitlementId,
    )
}

/**
 * Thin public wrapper that forwards every argument unchanged to buildSlePlayerData.
 */
fun mapEventTileToPlayerData(
    eventTile: EventTile,
    channelId: String?,
    shelfMachineName: String?,
    location: Location?,
    triggeredBy: TriggerType,
    pid: String,
    regionEntitlementId: String?,
): VideoPlayerDataSle {
    return buildSlePlayerData(
        eventTile = eventTile,
        channelId = channelId,
        shelfMachineName = shelfMachineName,
        location = location,
        triggeredBy = triggeredBy,
        pid = pid,
        regionEntitlementId = regionEntitlementId,
    )
}

/**
 * Program data and analytics are both nullable. String ids fall back to empty through orEmpty,
 * while other fields stay null. Booleans use == true, so a missing currentVideo yields false for
 * isFullEpisode and locked.
 */
@Suppress("LongParameterList")
private fun buildLivePlayerData(
    programItem: GuideProgramItem,
    alternateStream: Boolean?,
    failOverStreamOnRetry: Boolean,
    nextTmsId: String?,
    shelfMachineName: String?,
    allProgramsAnalytics: (() -> List<PlaylistEntry>)?,
    location: Location?,
    triggeredBy: TriggerType,
    stationId: String,
    contentType: String?,
    regionEntitlementId: String?
): VideoPlayerDataLive {
    val programData = programItem.data
    val itemAnalytics = programItem.itemAnalytics
    // Becomes the originXY of the current program's own entry: the string form when present, null
    // when absent.
    val xyFallback = itemAnalytics?.xyFallback?.toString()
    val currentVideoAnalytics = itemAnalytics?.currentVideo

    // guid is fixed to "Live" and programmingType to the LIVE type, whatever the program is.
    return VideoPlayerDataLive(
        channelId = programData?.channelId.orEmpty(),
        resourceId = programData?.resourceId,
        guid = "Live",
        tmsId = programData?.tmsId.orEmpty(),
        isFullEpisode = currentVideoAnalytics?.isFullEpisode == true,
        locked = currentVideoAnalytics?.isLiveLocked == true,
        analyticsData = programItem.toAnalyticsData(xyFallback, alternateStream, allProgramsAnalytics),
        regionEntitlementId = regionEntitlementId,
        location = location,
        alternateStream = alternateStream,
        streamAccessName = programData?.streamAccessName,
        startTime = programData?.startTime,
        endTime = programData?.endTime,
        nextTmsId = nextTmsId,
        machineName = programData?.machineName,
        v4ID = programData?.brandV4ID,
        shelfMachineName = shelfMachineName,
        callSign = currentVideoAnalytics?.callSign,
        failOverStreamOnRetry = failOverStreamOnRetry,
        triggeredBy = triggeredBy,
        amazonGenre = "",
        stationId = stationId,
        contentType = contentType ?: "linear",
        programmingType = VideoType.LIVE.type
    )
}

/**
 * Event tiles carry fewer fields, so live-only values are filled with fixed defaults. These are
 * empty strings for resourceId, nextTmsId, machineName and callSign, false for the stream and lock
 * flags, and contentType "sle".
 */
@Suppress("LongParameterList")
private fun buildSlePlayerData(
    eventTile: EventTile,
    channelId: String?,
    shelfMachineName: String?,
    location: Location?,
    triggeredBy: TriggerType,
    pid: String,
    regionEntitlementId: String?,
): VideoPlayerDataSle {
    val eventTileData = eventTile.data
    // The channelId parameter ends up in streamAccessName. The channelId field comes from the
    // lowercased brand title instead: a title "Brand" gives "brand", and a missing title gives "".
    return VideoPlayerDataSle(
        channelId = eventTile.itemAnalytics.brand?.title?.lowercase() ?: "",
        resourceId = "",
        guid = "Live",
        tmsId = eventTile.itemAnalytics.tmsId ?: "",
        isFullEpisode = false,
        locked = false,
        analyticsData = eventTile.toAnalyticsData(),
        regionEntitlementId = regionEntitlementId,
        location = location,
        alternateStream = false,
        streamAccessName = channelId.orEmpty(),
        startTime = eventTileData?.startTime,
        endTime = eventTileData?.endTime,
        nextTmsId = "",
        machineName = "",
        v4ID = eventTileData?.brandV4ID,
        shelfMachineName = shelfMachineName,
        callSign = "",
        failOverStreamOnRetry = false,
        triggeredBy = triggeredBy,
        amazonGenre = "",
        pid = pid,
        contentType = "sle",
        programmingType = VideoType.SLE.type,
        genre = eventTileData?.genre
    )
}

/**
 * Flattens currentVideo into the shared session-event shape, so every field is null when
 * currentVideo is absent. imageUri is always null here, and listOfGenres is passed as its string
 * form rather than as a collection.
 */
private fun ItemAnalytics.toComponentReader(): ComponentReader {
    val currentVideo = this.currentVideo
    return LiveSessionEvent(
        adobeContentType = currentVideo?.adobeContentType,
        channelName = currentVideo?.callSign,
        airDate = currentVideo?.airDate,
        clipCategory = currentVideo?.clipCategory,
        dayPart = currentVideo?.dayPart,
        episodeNumber = currentVideo?.episodeNumber,
        brandTitle = currentVideo?.brand?.title,
        adobeVideoPlatform = currentVideo?.adobeVideoPlatform,
        series = currentVideo?.programTitle,
        seasonNumber = currentVideo?.seasonNumber,
        genre = currentVideo?.genre,
        secondaryGenre = currentVideo?.secondaryGenre,
        title = currentVideo?.videoTitle,
        videoId = currentVideo?.tmsId,
        episodeTitle = currentVideo?.adobeVideoResearchTitle,
        sport = currentVideo?.sport,
        listOfGenres = currentVideo?.listOfGenres?.toString(),
        rating = currentVideo?.rating,
        videoType = currentVideo?.videoType,
        imageUri = null,
        locked = currentVideo?.isLiveLocked,
        movie = currentVideo?.movie
    )
}

/**
 * Same shape as the program version but reads the event analytics directly. secondaryGenre and
 * imageUri are always null, and locked is always false.
 */
private fun EventTile.toComponentReader(): ComponentReader {
    val analytics = this.itemAnalytics
    return LiveSessionEvent(
        adobeContentType = analytics?.adobeContentType,
        channelName = analytics?.callSign,
        airDate = analytics?.airDate,
        clipCategory = analytics?.clipCategory,
        dayPart = analytics?.dayPart,
        episodeNumber = analytics?.episodeNumber,
        brandTitle = analytics?.brand?.title,
        adobeVideoPlatform = analytics?.adobeVideoPlatform,
        series = analytics?.programTitle,
        seasonNumber = analytics?.seasonNumber,
        genre = analytics?.genre,
        secondaryGenre = null,
        title = analytics?.title,
        videoId = analytics?.tmsId,
        episodeTitle = analytics?.adobeVideoResearchTitle,
        sport = analytics?.sport,
        listOfGenres = analytics?.listOfGenres?.toString(),
        rating = analytics?.rating,
        videoType = analytics?.videoType,
        imageUri = null,
        locked = false,
        movie = analytics?.movie
    )
}

/**
 * Rebuilt on each call of either toAnalyticsData, so the three auth reads reflect the user's state
 * at the moment the player data is mapped.
 */
private fun mParticleAnalytics(): MParticleLiveAnalyticsVideoPlayer {
    return MParticleLiveAnalyticsVideoPlayer(
        userEmail = userEmail(),
        nbcAuthed = nbcAuthed(),
        peacockAccountTier = peacockAccountTier()
    )
}

/**
 * durationInMilliseconds is widened with toLong, so 1800000 becomes 1800000L and null stays null.
 * The brand title feeds both brandName and publisherName, airDate feeds both airDate and
 * tvAirDate, and stationTitle uses comscoreCallSign.
 */
private fun ItemAnalytics.toComscoreAnalytics(): ComscoreLiveAnalytics {
    val currentVideo = this.currentVideo
    return ComscoreLiveAnalytics(
        assetLengthInMs = currentVideo?.durationInMilliseconds?.toLong(),
        brandName = currentVideo?.brand?.title,
        contentGenre = currentVideo?.genre,
        airDate = currentVideo?.airDate,
        episodeNumber = currentVideo?.episodeNumber,
        episodeSeason = currentVideo?.seasonNumber,
        episodeTitle = currentVideo?.videoTitle,
        isFullEpisode = currentVideo?.isFullEpisode,
        ottPlatform = currentVideo?.ottPlatform,
        programTitle = currentVideo?.programTitle,
        publisherName = currentVideo?.brand?.title,
        stationTitle = currentVideo?.comscoreCallSign,
        tvAirDate = currentVideo?.airDate,
        tmsId = currentVideo?.tmsId
    )
}

/**
 * Differs from the program version in three ways: episodeTitle comes from title, stationTitle from
 * the plain callSign, and isFullEpisode is fixed to false.
 */
private fun EventTile.toComscoreAnalytics(): ComscoreLiveAnalytics {
    val analytics = this.itemAnalytics
    return ComscoreLiveAnalytics(
        assetLengthInMs = analytics?.durationInMilliseconds?.toLong(),
        brandName = analytics?.brand?.title,
        contentGenre = analytics?.genre,
        airDate = analytics?.airDate,
        episodeNumber = analytics?.episodeNumber,
        episodeSeason = analytics?.seasonNumber,
        episodeTitle = analytics?.title,
        isFullEpisode = false,
        ottPlatform = analytics?.ottPlatform,
        programTitle = analytics?.programTitle,
        publisherName = analytics?.brand?.title,
        stationTitle = analytics?.callSign,
        tvAirDate = analytics?.airDate,
        tmsId = analytics?.tmsId
    )
}

/**
 * Maps alternateStream to the Conviva source type: true to "Y", false to "X", null stays null.
 */
private fun ItemAnalytics.toConvivaAnalytics(alternateStream: Boolean?): ConvivaLiveAnalytics {

    val mappedScheduleStreamType = when (alternateStream) {
        true -> "Y"
        false -> "X"
        null -> null
    }
    val currentVideo = this.currentVideo

    // isOlympics is coerced with == true, so a missing currentVideo or flag reports false, while
    // the other fields simply stay null.
    return ConvivaLiveAnalytics(
        streamType = mappedScheduleStreamType,
        brand = currentVideo?.brand?.title,
        entitlement = currentVideo?.liveEntitlement,
        episodeNumber = currentVideo?.episodeNumber,
        episodeTitle = currentVideo?.videoTitle,
        geoStation = currentVideo?.callSign,
        season = currentVideo?.seasonNumber,
        show = currentVideo?.programTitle,
        tmsShowId = currentVideo?.tmsId,
        videoType = currentVideo?.videoType,
        assetName = currentVideo?.convivaAssetName,
        contentLengthInMs = currentVideo?.durationInMilliseconds?.toLong(),
        genre = currentVideo?.genre,
        airDate = currentVideo?.airDate,
        rating = currentVideo?.rating,
        dayPart = currentVideo?.dayPart,
        sport = currentVideo?.sport,
        league = currentVideo?.league,
        isOlympics = currentVideo?.isOlympics == true
    )
}

/**
 * Event tiles carry no alternate-stream choice, so streamType is always null. episodeTitle comes
 * from title rather than videoTitle.
 */
private fun EventTile.toConvivaAnalytics(): ConvivaLiveAnalytics {
    val analytics = this.itemAnalytics
    return ConvivaLiveAnalytics(
        streamType = null,
        brand = analytics?.brand?.title,
        entitlement = analytics?.liveEntitlement,
        episodeNumber = analytics?.episodeNumber,
        episodeTitle = analytics?.title,
        geoStation = analytics?.callSign,
        season = analytics?.seasonNumber,
        show = analytics?.programTitle,
        tmsShowId = analytics?.tmsId,
        videoType = analytics?.videoType,
        assetName = analytics?.convivaAssetName,
        contentLengthInMs = analytics?.durationInMilliseconds?.toLong(),
        genre = analytics?.genre,
        airDate = analytics?.airDate,
        rating = analytics?.rating,
        dayPart = analytics?.dayPart,
        sport = analytics?.sport,
        league = analytics?.league,
        isOlympics = analytics?.isOlympics == true
    )
}

/**
 * crossId1 carries the tmsId and crossId2 the brand title. progen takes the name property of
 * nielsenProgen, or null when nielsenProgen is absent.
 */
private fun ItemAnalytics.toNielsenAnalytics(): NielsenLiveAnalytics {
    val currentVideo = this.currentVideo

    return NielsenLiveAnalytics(
        program = currentVideo?.programTitle,
        title = currentVideo?.videoTitle,
        lengthInMs = currentVideo?.durationInMilliseconds?.toLong(),
        airDate = currentVideo?.airDate,
        isFullEpisode = currentVideo?.isFullEpisode,
        crossId1 = currentVideo?.tmsId,
        crossId2 = currentVideo?.brand?.title,
        progen = currentVideo?.nielsenProgen?.name
    )
}

/**
 * Matches the program mapping except that title comes from the event's title and isFullEpisode is
 * fixed to false.
 */
private fun EventTile.toNielsenAnalytics(): NielsenLiveAnalytics {
    val analytics = this.itemAnalytics

    return NielsenLiveAnalytics(
        program = analytics?.programTitle,
        title = analytics?.title,
        lengthInMs = analytics?.durationInMilliseconds?.toLong(),
        airDate = analytics?.airDate,
        isFullEpisode = false,
        crossId1 = analytics?.tmsId,
        crossId2 = analytics?.brand?.title,
        progen = analytics?.nielsenProgen?.name
    )
}
