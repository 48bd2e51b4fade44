package com.cylara.commonui.components.ui.player.live.helper

import android.location.Location
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.AnalyticsData
import com.cylara.cloudpathwrapper.ComponentReader
import com.cylara.cloudpathwrapper.ComscoreLiveAnalytics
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
 * A null receiver or missing data gives null, so callers can chain this call on an optional
 * program.
 */
fun GuideProgramItem?.tmsId(): String? = this?.data?.tmsId

/**
 * The image URL and current video come from this program. allProgramsAnalytics is handed on
 * without being run.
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
        allProgramsAnalytics
    )
}

private fun EventTile.toEventAnalytics(): PlaylistEntry {
    return VideoPrineNixEventLiveImpl(
        currentVideo = this,
    )
}

/**
 * The live entry is built first, and the rest are mapped independently from itemAnalytics. Each
 * mapper accepts a null currentVideo.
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
 * Event mappings read the tile's own itemAnalytics. There is no currentVideo level here.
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

private fun peacockAccountTier(): String {
    // The auth manager is queried at call time, so the tier reflects the auth state at the moment
    // the player data is built.
    val userTrialInfo: UserInfo? = NBCAuthManager.getInstance().getUser().userTrialInfo
    val isPremium = NBCAuthManager.getInstance().isPremium()
    val isPeacockUser = userTrialInfo?.hasPeacockAccount == true
    // The tier is "Free" when the user is premium or the trial info reports a Peacock account, and
    // "None" otherwise. A null userTrialInfo counts as having no Peacock account.
    return if (isPremium || isPeacockUser) "Free" else "None"
}

private fun userEmail(): String {
    return NBCAuthManager.getInstance().getUserEmail()
}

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
    // The program list is wrapped in a lambda, so the channel's entries are built only when
    // analytics asks for them, and each time it asks. Each channel program gets a lambda that
    // returns an empty list, so nesting stops after one level and no entry reaches back into the
    // whole channel again.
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
 * This passes straight through to buildSlePlayerData with no defaults applied.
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
    val xyFallback = itemAnalytics?.xyFallback?.toString()
    val currentVideoAnalytics = itemAnalytics?.currentVideo

    // Fields that are null are passed through as null. Only channelId and tmsId fall back to an
    // empty string.
    return VideoPlayerDataLive(
        channelId = programData?.channelId.orEmpty(),
        channelName = programData?.resourceId,
        providerMachineName = "Live",
        tmsId = programData?.tmsId.orEmpty(),
        isFullEpisode = currentVideoAnalytics?.isFullEpisode == true,
        isLiveLocked = currentVideoAnalytics?.isLiveLocked == true,
        analyticsData = programItem.toAnalyticsData(xyFallback, alternateStream, allProgramsAnalytics),
        regionEntitlementId = regionEntitlementId,
        location = location,
        alternateStream = alternateStream,
        station = programData?.streamAccessName,
        scheduleStartTime = programData?.startTime,
        scheduleEndTime = programData?.endTime,
        nextItemTmsId = nextTmsId,
        providerBrandMachineName = programData?.machineName,
        providerBrandV4Id = programData?.brandV4ID,
        shelfMachineId = shelfMachineName,
        assetName = currentVideoAnalytics?.callSign,
        failOverStreamOnRetry = failOverStreamOnRetry,
        triggeredBy = triggeredBy,
        pid = "",
        appOptic = stationId,
        contentType = contentType ?: "linear",
        mediaFeatureCode = VideoType.LIVE.type
    )
}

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
    // Event data has no channel object. The channel id is the brand title in lower case, or ""
    // when the brand or its title is null.
    return VideoPlayerDataSle(
        channelId = eventTile.itemAnalytics.brand?.title?.lowercase() ?: "",
        channelName = "",
        providerMachineName = "Live",
        tmsId = eventTile.itemAnalytics.tmsId ?: "",
        isFullEpisode = false,
        isLiveLocked = false,
        analyticsData = eventTile.toAnalyticsData(),
        regionEntitlementId = regionEntitlementId,
        location = location,
        alternateStream = false,
        station = channelId.orEmpty(),
        scheduleStartTime = eventTileData?.startTime,
        scheduleEndTime = eventTileData?.endTime,
        nextItemTmsId = "",
        providerBrandMachineName = "",
        providerBrandV4Id = eventTileData?.brandV4ID,
        shelfMachineId = shelfMachineName,
        assetName = "",
        failOverStreamOnRetry = false,
        triggeredBy = triggeredBy,
        pid = "",
        appOptic = pid,
        contentType = "sle",
        mediaFeatureCode = VideoType.SLE.type,
        genre = eventTileData?.genre
    )
}

/**
 * Every field is read through a nullable currentVideo, so a missing currentVideo yields a reader
 * with all nulls except videoLanguage.
 */
private fun ItemAnalytics.toComponentReader(): ComponentReader {
    val currentVideo = this.currentVideo
    return ComponentReader(
        adobeContentType = currentVideo?.adobeContentType,
        callSign = currentVideo?.callSign,
        length = currentVideo?.durationInMilliseconds?.toLong(),
        maAiringDate = currentVideo?.airDate,
        maClipCategory = currentVideo?.clipCategory,
        maDaypart = currentVideo?.dayPart,
        maDomain = currentVideo?.webBrandDomain,
        maEpisode = currentVideo?.episodeNumber,
        maNetwork = currentVideo?.brand?.title,
        maPlatform = currentVideo?.adobeVideoPlatform,
        maPlayerUrl = currentVideo?.playerUrl,
        maProgramName = currentVideo?.programTitle,
        maSeason = currentVideo?.seasonNumber,
        maSubcategory = currentVideo?.genre,
        maSubcategory2 = currentVideo?.secondaryGenre,
        maTitle = currentVideo?.videoTitle,
        maTmsId = currentVideo?.tmsId,
        videoBroadCast = currentVideo?.videoBroadCast,
        videoLeague = currentVideo?.league,
        videoTitle = currentVideo?.adobeVideoResearchTitle,
        videoSport = currentVideo?.sport,
        videoLanguage = ""
    )
}

private fun EventTile.toComponentReader(): ComponentReader {
    val analytics = this.itemAnalytics
    return ComponentReader(
        adobeContentType = analytics?.adobeContentType,
        callSign = analytics?.callSign,
        length = analytics?.durationInMilliseconds?.toLong(),
        maAiringDate = analytics?.airDate,
        maClipCategory = analytics?.clipCategory,
        maDaypart = analytics?.dayPart,
        maDomain = analytics?.webBrandDomain,
        maEpisode = analytics?.episodeNumber,
        maNetwork = analytics?.brand?.title,
        maPlatform = analytics?.adobeVideoPlatform,
        maPlayerUrl = null,
        maProgramName = analytics?.programTitle,
        maSeason = analytics?.seasonNumber,
        maSubcategory = analytics?.genre,
        maSubcategory2 = null,
        maTitle = analytics?.title,
        maTmsId = analytics?.tmsId,
        videoBroadCast = analytics?.videoBroadcast,
        videoLeague = analytics?.league,
        videoTitle = analytics?.adobeVideoResearchTitle,
        videoSport = analytics?.sport,
        videoLanguage = analytics?.language
    )
}

/**
 * All three values are read from NBCAuthManager on each call. Live items and events get the same
 * user fields whatever the content is.
 */
private fun mParticleAnalytics(): MParticleLiveAnalyticsVideoPlayer {
    return MParticleLiveAnalyticsVideoPlayer(
        authUserEmail = userEmail(),
        isAuthenticated = nbcAuthed(),
        upsellSegment = peacockAccountTier()
    )
}

/**
 * Two call sign fields come from different sources: callSign takes ottPlatform and cs takes
 * comscoreCallSign. airDate fills both ca and lastAiringDate.
 */
private fun ItemAnalytics.toComscoreAnalytics(): ComscoreLiveAnalytics {
    val currentVideo = this.currentVideo
    return ComscoreLiveAnalytics(
        contentLength = currentVideo?.durationInMilliseconds?.toLong(),
        network = currentVideo?.brand?.title,
        st = currentVideo?.genre,
        ca = currentVideo?.airDate,
        ep = currentVideo?.episodeNumber,
        sn = currentVideo?.seasonNumber,
        ti = currentVideo?.videoTitle,
        ftepFlag = currentVideo?.isFullEpisode,
        callSign = currentVideo?.ottPlatform,
        programTitle = currentVideo?.programTitle,
        brand = currentVideo?.brand?.title,
        cs = currentVideo?.comscoreCallSign,
        lastAiringDate = currentVideo?.airDate,
        tmsId = currentVideo?.tmsId
    )
}

private fun EventTile.toComscoreAnalytics(): ComscoreLiveAnalytics {
    val analytics = this.itemAnalytics
    return ComscoreLiveAnalytics(
        contentLength = analytics?.durationInMilliseconds?.toLong(),
        network = analytics?.brand?.title,
        st = analytics?.genre,
        ca = analytics?.airDate,
        ep = analytics?.episodeNumber,
        sn = analytics?.seasonNumber,
        ti = analytics?.title,
        ftepFlag = false,
        callSign = analytics?.ottPlatform,
        programTitle = analytics?.programTitle,
        brand = analytics?.brand?.title,
        cs = analytics?.callSign,
        lastAiringDate = analytics?.airDate,
        tmsId = analytics?.tmsId
    )
}

/**
 * Maps alternateStream to the Conviva source type: true to "Y", false to "X", null stays null.
 */
private fun ItemAnalytics.toConvivaAnalytics(alternateStream: Boolean?): ConvivaLiveAnalytics {

    // The when is exhaustive over Boolean?, so no else branch is needed. A null stream choice
    // leaves the standardized source type unset.
    val mappedScheduleStreamType = when (alternateStream) {
        true -> "Y"
        false -> "X"
        null -> null
    }
    val currentVideo = this.currentVideo

    return ConvivaLiveAnalytics(
        cmsSourceTypeStandardized = mappedScheduleStreamType,
        videoNetwork = currentVideo?.brand?.title,
        playlistItemThumbnailUrl = currentVideo?.liveEntitlement,
        playlistItemVideoEpisodeNumber = currentVideo?.episodeNumber,
        playlistItemTitle = currentVideo?.videoTitle,
        videoCallSign = currentVideo?.callSign,
        playlistItemVideoSeasonNumber = currentVideo?.seasonNumber,
        playlistItemVideoProgramTitle = currentVideo?.programTitle,
        videoTmsId = currentVideo?.tmsId,
        videoType = currentVideo?.videoType,
        cmsTitle = currentVideo?.convivaAssetName,
        videoLength = currentVideo?.durationInMilliseconds?.toLong(),
        videoSubCategory = currentVideo?.genre,
        videoLastAiringDate = currentVideo?.airDate,
        videoUsaRating = currentVideo?.rating,
        videoDaypart = currentVideo?.dayPart,
        videoSport = currentVideo?.sport,
        videoLeague = currentVideo?.league,
        videoIsOlymicsFlag = currentVideo?.isOlympics == true
    )
}

private fun EventTile.toConvivaAnalytics(): ConvivaLiveAnalytics {
    val analytics = this.itemAnalytics
    return ConvivaLiveAnalytics(
        cmsSourceTypeStandardized = null,
        videoNetwork = analytics?.brand?.title,
        playlistItemThumbnailUrl = analytics?.liveEntitlement,
        playlistItemVideoEpisodeNumber = analytics?.episodeNumber,
        playlistItemTitle = analytics?.title,
        videoCallSign = analytics?.callSign,
        playlistItemVideoSeasonNumber = analytics?.seasonNumber,
        playlistItemVideoProgramTitle = analytics?.programTitle,
        videoTmsId = analytics?.tmsId,
        videoType = analytics?.videoType,
        cmsTitle = analytics?.convivaAssetName,
        videoLength = analytics?.durationInMilliseconds?.toLong(),
        videoSubCategory = analytics?.genre,
        videoLastAiringDate = analytics?.airDate,
        videoUsaRating = analytics?.rating,
        videoDaypart = analytics?.dayPart,
        videoSport = analytics?.sport,
        videoLeague = analytics?.league,
        videoIsOlymicsFlag = analytics?.isOlympics == true
    )
}

private fun ItemAnalytics.toNielsenAnalytics(): NielsenLiveAnalytics {
    val currentVideo = this.currentVideo

    return NielsenLiveAnalytics(
        nielsenProgramName = currentVideo?.programTitle,
        nielsenAssetName = currentVideo?.videoTitle,
        nielsenLength = currentVideo?.durationInMilliseconds?.toLong(),
        nielsenLastAiringDate = currentVideo?.airDate,
        nielsenIsLive = currentVideo?.isFullEpisode,
        videoTmsId = currentVideo?.tmsId,
        nielsenNetwork = currentVideo?.brand?.title,
        nielsenProgenName = currentVideo?.nielsenProgen?.name
    )
}

private fun EventTile.toNielsenAnalytics(): NielsenLiveAnalytics {
    val analytics = this.itemAnalytics

    return NielsenLiveAnalytics(
        nielsenProgramName = analytics?.programTitle,
        nielsenAssetName = analytics?.title,
        nielsenLength = analytics?.durationInMilliseconds?.toLong(),
        nielsenLastAiringDate = analytics?.airDate,
        nielsenIsLive = false,
        videoTmsId = analytics?.tmsId,
        nielsenNetwork = analytics?.brand?.title,
        nielsenProgenName = analytics?.nielsenProgen?.name
    )
}
