package com.cylara.cpc.core.model

import java.util.Date
import java.util.HashMap

/**
 * Player request data for a single event, extending PlayerData with stream-selection fields
 * (streamAccessName, alternateStream, failOverStreamOnRetry), a startTime/endTime window and pid.
 */
data class PlayerDataFer(
    override val eventID: String,
    override val channelId: String,
    override val externalAdId: String?,
    override val resourceId: String?,
    override val tmsId: String,
    val streamAccessName: String?,
    val alternateStream: Boolean?,
    val failOverStreamOnRetry: Boolean,
    val startTime: Date?,
    val endTime: Date?,
    val nextTmsId: String?,
    override val options: HashMap<String, Any>,
    override val mvpd: CpcMVPD?,
    override val serviceZip: String?,
    override val geoLocation: Any?,
    override val adobeResourceId: String?,
    override val jwtToken: String?,
    override val isLocked: Boolean = false,
    override val isFullEpisode: Boolean,
    override val isClip: Boolean,
    override val isMovie: Boolean,
    override val isLive: Boolean,
    override val rating: String?,
    override val amazonGenre: String?,
    override val prineNixData: PrineNixData,
    override val isNBCProfile: Boolean,
    override val videoInitiate: String?,
    val pid: String,
    val callSign: String?,
    override val contentType: String?,
    override val programmingType: String?,
    val duration: Int = 0,
) : PlayerData() {
    /**
     * Builds a new instance field by field, so every constructor argument must be listed here too;
     * a field added to the class but left out would silently fall back to its default (isLocked
     * false, duration 0). Reference fields such as options (a mutable HashMap), startTime and
     * endTime (mutable Date) and prineNixData are passed as the same objects, so a change
     * made through the copy is seen by the original.
     */
    override fun duplicate(): PlayerData =
        PlayerDataFer(
            eventID,
            channelId,
            externalAdId,
            resourceId,
            tmsId,
            streamAccessName,
            alternateStream,
            failOverStreamOnRetry,
            startTime,
            endTime,
            nextTmsId,
            options,
            mvpd,
            serviceZip,
            geoLocation,
            adobeResourceId,
            jwtToken,
            isLocked = isLocked,
            isFullEpisode = isFullEpisode,
            isClip = isClip,
            isMovie = isMovie,
            isLive = isLive,
            rating = rating,
            amazonGenre = amazonGenre,
            prineNixData = prineNixData,
            isNBCProfile = isNBCProfile,
            videoInitiate = videoInitiate,
            pid = pid,
            callSign = callSign,
            contentType = contentType,
            programmingType = programmingType,
            duration = duration,
        )
}
