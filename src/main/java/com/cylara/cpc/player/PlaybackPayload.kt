package com.cylara.cpc.player

import android.location.Location
import amazon.bidding.TargetingParams
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.model.ChannelAdIds
import com.sky.core.player.addon.common.metadata.AssetMetadata

/**
 * Chooses one payload variant from the event ID and cast state; fields a variant has no slot for
 * are dropped, so each caller must fill only what its branch reads.
 */
fun buildPlaybackPayload(
    eventID: String,
    channelID: String?,
    alternateStream: Boolean?,
    failOverStreamOnRetry: Boolean,
    channelUrl: String?,
    externalAdvertiseID: String?,
    resumeFromSec: Int,
    accessResource: String?,
    accessToken: String?,
    showQosPanel: Boolean,
    adIds: ChannelAdIds?,
    amazonBidding: TargetingParams,
    pid: String?,
    stationId: String?,
    callsign: String?,
    contentType: String?,
    isNBCProfile: Boolean,
    isChannelDTVR: Boolean,
    playbackType: String?,
    mpxAccountId: String?,
    programmingType: String?,
    watchDuration: Int,
    videoDuration: Int,
    videoInitiate: String?,
    isResumingFromChromecast: Boolean,
    location: Location?
): PlaybackPayload = if (ChromecastData.getInstance().isChromecastConnected()) {
    // A connected Chromecast session wins over every event ID, so even a "Live" or "Record" event
    // builds a Chromecast payload here.
    PlaybackPayload.Chromecast(
        streamType = eventID,
        location = location,
        account = mpxAccountId,
        resumeFromSec = resumeFromSec,
        guid = pid,
        stationId = stationId,
        contentType = contentType?.let { PlaybackPayload.ContentType.toValue(it) } ?: PlaybackPayload.ContentType.NOT_SET,
        callSign = callsign,
        programmingType = programmingType
    )
} else {
    // Event IDs match ignoring case, so "record" and "RECORD" both take the record branch; any
    // unmatched or empty ID falls through to Vod.
    when {
        "Record".equals(eventID, ignoreCase = true) ||
                "FreeRecord".equals(eventID, ignoreCase = true) -> {
            // Only the exact, case-sensitive content type "FER" builds a Fer payload; any other
            // value, including null, builds Sle.
            if (contentType == "FER") {
                // Record payloads force pid non-null, so a record or free-record event with a null
                // pid throws NullPointerException here.
                PlaybackPayload.Fer(
                    streamType = eventID,
                    location = location,
                    alternateStream = alternateStream,
                    failOverStreamOnRetry = failOverStreamOnRetry,
                    channelUrl = channelUrl,
                    channelID = channelID,
                    accessResource = accessResource,
                    accessToken = accessToken,
                    showQosPanel = showQosPanel,
                    externalAdvertiseID = externalAdvertiseID,
                    adIds = adIds?.let { PlaybackPayload.Live.Ad(it.csId, it.sfId, it.profId, it.afId) },
                    amazonBidding = amazonBidding,
                    guid = pid!!,
                    callSign = callsign,
                    isNBCProfile = isNBCProfile,
                    isChannelDTVR = isChannelDTVR,
                    videoDuration = videoDuration,
                )
            } else {
                // Sle carries the same fields as Fer except videoDuration.
                PlaybackPayload.Sle(
                    streamType = eventID,
                    location = location,
                    alternateStream = alternateStream,
                    failOverStreamOnRetry = failOverStreamOnRetry,
                    channelUrl = channelUrl,
                    channelID = channelID,
                    accessResource = accessResource,
                    accessToken = accessToken,
                    showQosPanel = showQosPanel,
                    externalAdvertiseID = externalAdvertiseID,
                    adIds = adIds?.let { PlaybackPayload.Live.Ad(it.csId, it.sfId, it.profId, it.afId) },
                    amazonBidding = amazonBidding,
                    guid = pid!!,
                    callSign = callsign,
                    isNBCProfile = isNBCProfile,
                    isChannelDTVR = isChannelDTVR,
                )
            }
        }

        "Live".equals(eventID, ignoreCase = true) ->
            PlaybackPayload.Live(
                streamType = eventID,
                location = location,
                alternateStream = alternateStream,
                failOverStreamOnRetry = failOverStreamOnRetry,
                channelUrl = channelUrl,
                channelID = channelID,
                accessResource = accessResource,
                accessToken = accessToken,
                showQosPanel = showQosPanel,
                externalAdvertiseID = externalAdvertiseID,
                adIds = adIds?.let { PlaybackPayload.Live.Ad(it.csId, it.sfId, it.profId, it.afId) },
                amazonBidding = amazonBidding,
                stationId = stationId ?: "",
                callSign = callsign,
                isNBCProfile = isNBCProfile,
                isChannelDTVR = isChannelDTVR,
            )

        else ->
            PlaybackPayload.Vod(
                streamType = eventID,
                location = location,
                guid = channelID,
                contentType = programmingType,
                account = mpxAccountId,
                externalAdvertiseID = externalAdvertiseID,
                resumeFromSec = resumeFromSec,
                amazonBidding = amazonBidding,
                coreVideoSubType = programmingType.toCoreVideoSubType(),
                watchDuration = watchDuration,
                videoDuration = videoDuration,
                screen = videoInitiate,
                isResumingFromChromecast = isResumingFromChromecast
            )
    }
}

/**
 * Unmatched or null programming types, such as "Clip" or a differently cased "movie", map to
 * ShortForm.
 */
fun String?.toCoreVideoSubType(): AssetMetadata.SubType  {
    // Matching is exact and case-sensitive.
    return when(this) {
        "Full Episode" -> AssetMetadata.SubType.FullEpisodePlayer
        "Movie" -> AssetMetadata.SubType.Movie
        else -> AssetMetadata.SubType.ShortForm
    }
}
