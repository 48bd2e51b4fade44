/*
 * Converts the app's VideoPlayerData variants (Episode, Live, Sle and Vod) into two downstream
 * models: a PlaybackAuthPayload for the authorization step and a variant-specific PlayerData for
 * the player core. Both entry points switch on the runtime subtype with `when` blocks that have no
 * `else`, so adding a subtype stops these expressions compiling until each branch is extended.
 * Auth context and token data arrive separately through AuthData and AdobeData and are copied into
 * each PlayerData. The object holds no state, so the two public functions can be called in any
 * order.
 */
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
     * Auth context the caller has already resolved. selectedMvpd goes through toCpcMvpd, and a
     * null stays null. A non-null geoLocation takes precedence over the item's own location in the
     * Live, Episode and Sle builders. The Vod builder copies it as is, even when it is null.
     */
    data class AuthData(
        val selectedMvpd: AuthMVPD?,
        val serviceZip: String?,
        val geoLocation: Any?,
        val isNBCProfile: Boolean
    )

    /**
     * Both fields default to null, so a caller with no resource id or JWT can pass AdobeData().
     * Each builder copies the two values unchanged.
     */
    data class AdobeData(
        val adobeResourceId: String? = null,
        val jwtToken: String? = null
    )

    /**
     * Builds the authorization request. Nullable sources (sanitizedChannelId, the analytics tmsId
     * and title2) are turned into "" by orEmpty. Fields that a variant lacks become null: Vod has
     * no location or region entitlement, and only Episode and Sle carry a pid. Vod reuses its
     * channelId as the stream access name. The three boolean flags are read only from Live items;
     * every other variant gets false. For example, a Live item with channelId "abc" that was
     * triggered by PROGRAM_BOUNDARY yields isAuthorizingNewProgram = true and ignoreGeoFailure =
     * false.
     */
    @JvmStatic
    fun toPlaybackAuthPayload(videoPlayerData: VideoPlayerData) =
        PlaybackAuthPayload(
            channelId = videoPlayerData.channelId,
            resourceId = videoPlayerData.sanitizedChannelId.orEmpty(),
            tmsId = videoPlayerData.analytics.metadata.tmsId.orEmpty(),
            title = videoPlayerData.title2.orEmpty(),
            guid = videoPlayerData.guid,
            rating = videoPlayerData.rating2,
            streamAccessName =
                when (videoPlayerData) {
                    is VideoPlayerDataEpisode -> videoPlayerData.getStreamAccessName()
                    is VideoPlayerDataLive -> videoPlayerData.getStreamAccessName()
                    is VideoPlayerDataSle -> videoPlayerData.streamAccessName
                    is VideoPlayerDataVod -> videoPlayerData.channelId
                },
            isFullEpisode = videoPlayerData.isFullEpisode,
            locked = videoPlayerData.isLocked,
            location =
                when (videoPlayerData) {
                    is VideoPlayerDataEpisode -> videoPlayerData.getLocation()
                    is VideoPlayerDataLive -> videoPlayerData.getLocation()
                    is VideoPlayerDataSle -> videoPlayerData.location
                    is VideoPlayerDataVod -> null
                },
            ignoreGeoFailure =
                (videoPlayerData as? VideoPlayerDataLive)?.let { isNbcProgramBoundary(it) } ?: false,
            isAuthorizingNewProgram = (videoPlayerData as? VideoPlayerDataLive)?.getTriggeredBy() == TriggerType.PROGRAM_BOUNDARY,
            failoverStreamOnRetry = (videoPlayerData as? VideoPlayerDataLive)?.let { it.isFailOverStreamOnRetry() } ?: false,
            pid =
                when (videoPlayerData) {
                    is VideoPlayerDataEpisode -> videoPlayerData.getPid()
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
     * Returns true only when the Live item was triggered by a program boundary and its channelId
     * equals the fixed literal, ignoring case. Upper-case or mixed-case spellings of that channel
     * therefore also match. Both the auth payload and the Live PlayerData use this function, so
     * the two always agree on ignoreGeoFailure.
     */
    private fun isNbcProgramBoundary(videoPlayerData: VideoPlayerDataLive) = videoPlayerData.getTriggeredBy() == TriggerType.PROGRAM_BOUNDARY &&
        "nbc".equals(videoPlayerData.channelId, ignoreCase = true)

    /**
     * Routes each subtype to its own builder and passes all four extra arguments through
     * unchanged. The caller receives the PlayerData supertype and must check the concrete class if
     * it needs variant-only fields.
     */
    @JvmStatic
    fun createPlayerData(
        videoPlayerData: VideoPlayerData,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ): PlayerData {
        // This `when` is used as an expression with no `else`, so it must cover every subtype for
        // the code to compile.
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
     * Live items expose most of their values through getter functions. Player options come only
     * from the friendly-obstruction list, not from the item. geoLocation falls back to the item's
     * getLocation() when authData has none: a null auth location with item location L gives L.
     * videoInitiate is always "Manual". stationId is set only in this variant.
     */
    private fun buildLivePlayerData(
        videoPlayerData: VideoPlayerDataLive,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataLive(
        eventID = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        resourceId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.getTmsId(),
        streamAccessName = videoPlayerData.getStreamAccessName(),
        alternateStream = videoPlayerData.getAlternateStream(),
        failOverStreamOnRetry = videoPlayerData.isFailOverStreamOnRetry(),
        startTime = videoPlayerData.getStartTime(),
        endTime = videoPlayerData.getEndTime(),
        nextTmsId = videoPlayerData.getNextTmsId(),
        options = PlayerParamsBuilder.buildObstructionParams(friendlyObstructionList),
        mvpd = authData.selectedMvpd?.toCpcMvpd(),
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation ?: videoPlayerData.getLocation(),
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isClip = videoPlayerData.isEnded(),
        isMovie = videoPlayerData.isStarted(),
        isLive = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        amazonGenre = videoPlayerData.getAmazonGenre(),
        ignoreGeoFailure = isNbcProgramBoundary(videoPlayerData),
        prineNixData = videoPlayerData.toPrineNixData(),
        isNBCProfile = authData.isNBCProfile,
        videoInitiate = "Manual",
        stationId = videoPlayerData.getStationId(),
        callSign = videoPlayerData.getCallSign(),
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType
    )

    /**
     * Vod differs from the other builders in four ways. Its options come from buildPlayerParams,
     * which receives both the item and the obstruction list. geoLocation has no fallback to the
     * item. videoInitiate is taken from the item rather than fixed. It carries progress, duration,
     * watchDurationIfIncomplete and mpxAccountId in place of stream access, fail-over and start
     * and end time fields.
     */
    private fun buildVodPlayerData(
        videoPlayerData: VideoPlayerDataVod,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataVod(
        eventID = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        resourceId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.tmsId,
        progress = videoPlayerData.progress,
        duration = videoPlayerData.duration,
        watchDurationInMilliseconds = videoPlayerData.watchDurationIfIncomplete,
        options = PlayerParamsBuilder.buildPlayerParams(videoPlayerData, friendlyObstructionList),
        mvpd = authData.selectedMvpd?.toCpcMvpd(),
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation,
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isClip = videoPlayerData.isClip,
        isMovie = videoPlayerData.isMovie,
        isLive = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        amazonGenre = videoPlayerData.amazonGenre,
        prineNixData = videoPlayerData.toPrineNixData(),
        isNBCProfile = authData.isNBCProfile,
        videoInitiate = videoPlayerData.videoInitiate,
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType,
        mpxAccountId = videoPlayerData.mpxAccountId
    )

    /**
     * Episode items map to PlayerDataFer with the same fields and the same geoLocation fallback as
     * Live. In addition it carries pid and getDuration(). It omits stationId, and this builder
     * does not set ignoreGeoFailure.
     */
    private fun buildFerPlayerData(
        videoPlayerData: VideoPlayerDataEpisode,
        externalAdId: String?,
        authData: AuthData,
        adobeData: AdobeData,
        friendlyObstructionList: List<*>?
    ) = PlayerDataFer(
        eventID = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        resourceId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.getTmsId(),
        streamAccessName = videoPlayerData.getStreamAccessName(),
        alternateStream = videoPlayerData.getAlternateStream(),
        failOverStreamOnRetry = videoPlayerData.isFailOverStreamOnRetry(),
        startTime = videoPlayerData.getStartTime(),
        endTime = videoPlayerData.getEndTime(),
        nextTmsId = videoPlayerData.getNextTmsId(),
        options = PlayerParamsBuilder.buildObstructionParams(friendlyObstructionList),
        mvpd = authData.selectedMvpd?.toCpcMvpd(),
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation ?: videoPlayerData.getLocation(),
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isClip = videoPlayerData.isEnded(),
        isMovie = videoPlayerData.isStarted(),
        isLive = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        amazonGenre = videoPlayerData.getAmazonGenre(),
        prineNixData = videoPlayerData.toPrineNixData(),
        isNBCProfile = authData.isNBCProfile,
        videoInitiate = "Manual",
        pid = videoPlayerData.getPid(),
        callSign = videoPlayerData.getCallSign(),
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType,
        duration = videoPlayerData.getDuration()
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
        eventID = videoPlayerData.guid,
        channelId = videoPlayerData.channelId,
        externalAdId = externalAdId,
        resourceId = videoPlayerData.sanitizedChannelId,
        tmsId = videoPlayerData.tmsId,
        streamAccessName = videoPlayerData.streamAccessName,
        alternateStream = videoPlayerData.alternateStream,
        failOverStreamOnRetry = videoPlayerData.failOverStreamOnRetry,
        startTime = videoPlayerData.startTime,
        endTime = videoPlayerData.endTime,
        nextTmsId = videoPlayerData.nextTmsId,
        options = PlayerParamsBuilder.buildObstructionParams(friendlyObstructionList),
        mvpd = authData.selectedMvpd?.toCpcMvpd(),
        serviceZip = authData.serviceZip,
        geoLocation = authData.geoLocation ?: videoPlayerData.location,
        adobeResourceId = adobeData.adobeResourceId,
        jwtToken = adobeData.jwtToken,
        isLocked = videoPlayerData.isLocked,
        isFullEpisode = videoPlayerData.isFullEpisode,
        isClip = videoPlayerData.isEnded,
        isMovie = videoPlayerData.isStarted,
        isLive = videoPlayerData.isPlayable,
        rating = videoPlayerData.rating2,
        amazonGenre = videoPlayerData.amazonGenre,
        prineNixData = videoPlayerData.buildPrineNix(),
        isNBCProfile = authData.isNBCProfile,
        videoInitiate = "Manual",
        pid = videoPlayerData.pid,
        callSign = videoPlayerData.callSign,
        contentType = videoPlayerData.contentType,
        programmingType = videoPlayerData.programmingType
    )
}
