package com.cylara.cloudpathwrapper

import com.cylara.cpc.core.model.PlayerData
import com.cylara.cpc.core.model.PlayerDataFer
import com.cylara.cpc.core.model.PlayerDataLive
import com.cylara.cpc.core.model.PlayerDataSle
import com.cylara.cpc.core.model.PlayerDataVod
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import com.cylara.playback_auth_base.model.ProgrammingType

object PlaybackDataMapper {

    /**
     * Account and location details gathered before playback; every builder copies them as given,
     * except that geoLocation may be replaced by the content's own location.
     */
    data class AuthData(
        val selectedMvpd: AuthMVPD?,
        val serviceZip: String?,
        val geoLocation: Any?,
        val isNBCProfile: Boolean
    )

    /**
     * Both values default to null so callers without an Adobe resource or token can pass
     * AdobeData().
     */
    data class AdobeData(
        val adobeResourceId: String? = null,
        val jwtToken: String? = null
    )

    /**
     * Builds the authorization request from any playback kind. Fields one kind does not carry are
     * filled with null or false rather than skipped, so the payload shape never varies by kind;
     * nullable text fields are collapsed to empty strings.
     */
    @JvmStatic
    fun toPlaybackAuthPayload(videoPlayerData: VideoPlayerData) =
        PlaybackAuthPayload(
            channelId = videoPlayerData.channelId,
            sanitizedChannelId = videoPlayerData.sanitizedChannelId.orEmpty(),
            tmsId = videoPlayerData.analytics.metadata.tmsId.orEmpty(),
            title = videoPlayerData.title2.orEmpty(),
            guid = videoPlayerData.guid,
            rating = videoPlayerData.rating2,
            streamAccessName =
                when (videoPlayerData) {
                    is VideoPlayerDataEpisode -> videoPlayerData.streamAccessName
                    is VideoPlayerDataLive -> videoPlayerData.streamAccessName
                    is VideoPlayerDataSle -> videoPlayerData.streamAccessName
                    is VideoPlayerDataVod -> videoPlayerData.channelId
                },
            isFullEpisode = videoPlayerData.isFullEpisode,
            isLocked = videoPlayerData.isLocked,
            location =
                when (videoPlayerData) {
                    is VideoPlayerDataEpisode -> videoPlayerData.location
                    is VideoPlayerDataLive -> videoPlayerData.location
                    is VideoPlayerDataSle -> videoPlayerData.location
                    is VideoPlayerDataVod -> null
                },
            isNbcProgramBoundary =
                (videoPlayerData as? VideoPlayerDataLive)?.let { isNbcProgramBoundary(it) } ?: false,
            isProgramBoundary = (videoPlayerData as? VideoPlayerDataLive)?.triggeredBy == TriggerType.PROGRAM_BOUNDARY,
            isFailOverStreamOnRetry = (videoPlayerData as? VideoPlayerDataLive)?.let { it.isFailOverStreamOnRetry } ?: false,
            pid =
                when (videoPlayerData) {
                    is VideoPlayerDataEpisode -> videoPlayerData.pid
                    is VideoPlayerDataSle -> videoPlayerData.pid
                    else -> null
                },
            contentType = videoPlayerData.contentType,
            regionEntitlementId =
                when (videoPlayerData) {
                    is VideoPlayerDataLive -> videoPlayerData.regionEntitlementId
                    is VideoPlayerDataSle -> videoPlayerData.regionEntitlementId
                    is VideoPlayerDataEpisode -> videoPlayerData.regionEntitlementId
                    is VideoPlayerDataVod -> null
                },
            programmingType = ProgrammingType.fromType(videoPlayerData.programmingType)
        )

    /**
     * Only a live playback fired by a program boundary on the channel whose id equals "nbc", in
     * any case such as "NBC" or "Nbc", counts; a user-started play on that channel, or a boundary
     * on any other channel, yields false.
     */
    private fun isNbcProgramBoundary(videoPlayerData: VideoPlayerDataLive) = videoPlayerData.triggeredBy == TriggerType.PROGRAM_BOUNDARY &&
        "nbc".equals(videoPlayerData.channelId, ignoreCase = true)

    @JvmStatic
    fun createPlayerData(
        videoPlayerData: VideoPlayerData,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ): PlayerData {
        // The when has no else branch, so adding a new VideoPlayerData subtype fails to compile
        // here until it is mapped.
        return when (videoPlayerData) {
            is VideoPlayerDataLive -> buildLivePlayerData(
                videoPlayerData,
                externalAdId,
                authData,
                adobeData,
                friendlyObstructionList
            )

            is VideoPlayerDataVod -> buildVodPlayerData(
                videoPlayerData,
                externalAdId,
                authData,
                adobeData,
                friendlyObstructionList
            )

            is VideoPlayerDataEpisode -> buildFerPlayerData(
                videoPlayerData,
                externalAdId,
                authData,
                adobeData,
                friendlyObstructionList
            )

            is VideoPlayerDataSle -> buildSlePlayerData(
                videoPlayerData,
                externalAdId,
                authData,
                adobeData,
                friendlyObstructionList
            )
        }
    }

    /**
     * Live mapping. Only obstruction params are built here; content params are added only on the
     * vod path.
     */
    private fun buildLivePlayerData(
        videoPlayerData: VideoPlayerDataLive,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataLive(
        guid = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        sanitizedChannelId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.tmsId,
        streamAccessName = videoPlayerData.streamAccessName,
        alternateStream = videoPlayerData.alternateStream,
        isFailOverStreamOnRetry = videoPlayerData.isFailOverStreamOnRetry,
        startTime = videoPlayerData.startTime,
        endTime = videoPlayerData.endTime,
        nextTmsId = videoPlayerData.nextTmsId,
        params = PlayerParamsBuilder.buildObstructionParams(friendlyObstructionList),
        selectedMvpd = authData.selectedMvpd?.let { toCpcMvpd(it) },
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation ?: videoPlayerData.location,
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isEnded = videoPlayerData.isEnded,
        isStarted = videoPlayerData.isStarted,
        isPlayable = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        genre = videoPlayerData.amazonGenre,
        isNbcProgramBoundary = isNbcProgramBoundary(videoPlayerData),
        prineNixData = videoPlayerData.toPrineNixData(),
        isNbcProfile = authData.isNBCProfile,
        castPlayDialog = "Manual",
        stationId = videoPlayerData.stationId,
        callSign = videoPlayerData.callSign,
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType
    )

    /**
     * Vod mapping. Unlike the other kinds, geoLocation is taken only from authData, with no
     * content fallback, and params come from the full builder that also sees the content data.
     */
    private fun buildVodPlayerData(
        videoPlayerData: VideoPlayerDataVod,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataVod(
        guid = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        sanitizedChannelId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.tmsId,
        progress = videoPlayerData.progress,
        totalProgress = videoPlayerData.duration,
        watchDurationIfIncomplete = videoPlayerData.watchDurationIfIncomplete,
        params = PlayerParamsBuilder.buildPlayerParams(videoPlayerData, friendlyObstructionList),
        selectedMvpd = authData.selectedMvpd?.let { toCpcMvpd(it) },
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation,
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isClip = videoPlayerData.isClip,
        isMovie = videoPlayerData.isMovie,
        isPlayable = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        genre = videoPlayerData.amazonGenre,
        analyticData = videoPlayerData.toPrineNixData(),
        isNbcProfile = authData.isNBCProfile,
        videoInitiate = videoPlayerData.videoInitiate,
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType,
        mpxAccountId = videoPlayerData.mpxAccountId
    )

    /**
     * Episode mapping; same shape as live, plus pid and total progress, but without station id.
     */
    private fun buildFerPlayerData(
        videoPlayerData: VideoPlayerDataEpisode,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataFer(
        guid = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        sanitizedChannelId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.tmsId,
        streamAccessName = videoPlayerData.streamAccessName,
        alternateStream = videoPlayerData.alternateStream,
        isFailOverStreamOnRetry = videoPlayerData.isFailOverStreamOnRetry,
        startTime = videoPlayerData.startTime,
        endTime = videoPlayerData.endTime,
        nextTmsId = videoPlayerData.nextTmsId,
        params = PlayerParamsBuilder.buildObstructionParams(friendlyObstructionList),
        selectedMvpd = authData.selectedMvpd?.let { toCpcMvpd(it) },
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation ?: videoPlayerData.location,
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isEnded = videoPlayerData.isEnded,
        isStarted = videoPlayerData.isStarted,
        isPlayable = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        genre = videoPlayerData.amazonGenre,
        prineNixData = videoPlayerData.toPrineNixData(),
        isNbcProfile = authData.isNBCProfile,
        castPlayDialog = "Manual",
        pid = videoPlayerData.pid,
        callSign = videoPlayerData.callSign,
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType,
        totalProgress = videoPlayerData.duration
    )

    /**
     * Sle mapping. Its analytics come from buildPrineNix rather than the shared conversion,
     * and its fail-over flag is read from failOverStreamOnRetry.
     */
    private fun buildSlePlayerData(
        videoPlayerData: VideoPlayerDataSle,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataSle(
        guid = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        sanitizedChannelId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.tmsId,
        streamAccessName = videoPlayerData.streamAccessName,
        alternateStream = videoPlayerData.alternateStream,
        isFailOverStreamOnRetry = videoPlayerData.failOverStreamOnRetry,
        startTime = videoPlayerData.startTime,
        endTime = videoPlayerData.endTime,
        nextTmsId = videoPlayerData.nextTmsId,
        params = PlayerParamsBuilder.buildObstructionParams(friendlyObstructionList),
        selectedMvpd = authData.selectedMvpd?.let { toCpcMvpd(it) },
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation ?: videoPlayerData.location,
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isEnded = videoPlayerData.isEnded,
        isStarted = videoPlayerData.isStarted,
        isPlayable = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        genre = videoPlayerData.amazonGenre,
        prineNixData = videoPlayerData.buildPrineNix(),
        isNbcProfile = authData.isNBCProfile,
        castPlayDialog = "Manual",
        pid = videoPlayerData.pid,
        callSign = videoPlayerData.callSign,
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType
    )
}
