/*
 * Turns many loose playback inputs into one typed request by picking one of five payload shapes.
 * buildPlaybackPayload checks the Chromecast session first, then the event id, then for recordings
 * the content type, and copies into the chosen subtype only the fields that shape carries.
 * PlaybackPayload is a sealed hierarchy, so a when over it can cover Fer, Sle, Live, Vod and
 * Chromecast exhaustively, with eventId and location common to all. Two helpers map strings to
 * enums: programming type to a core video subtype, and content type to ContentType.
 */
package com.cylara.cpc.player

import android.location.Location
import amazon.bidding.TargetingParams
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.model.ChannelAdIds
import com.sky.core.player.addon.common.metadata.AssetMetadata

/**
 * The order of checks decides the result: an active Chromecast session wins over any event id, so
 * eventID "Live" while casting still yields a Chromecast payload. Otherwise eventID is compared
 * ignoring case, so "record", "FREERECORD" and "Record" all take the recording branch.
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
    // The cast payload keeps only ids, resume position, account, call sign and programming type;
    // stream URL, tokens and ad ids are not passed on. contentType goes through toValue, so "fer"
    // becomes FER and a null or unknown string becomes NOT_SET.
    PlaybackPayload.Chromecast(
        eventId = eventID,
        location = location,
        mpxAccountId = mpxAccountId,
        resumeFromSec = resumeFromSec,
        pid = pid,
        stationId = stationId,
        contentType = contentType?.let { PlaybackPayload.ContentType.toValue(it) } ?: PlaybackPayload.ContentType.NOT_SET,
        callSign = callsign,
        programmingType = programmingType
    )
} else {
    // Branches are tried top to bottom: recording events first, then "Live", and every other event
    // id becomes Vod. Live needs a non-null stationId, so a null one is passed as an empty string;
    // Vod derives streamSubType from programmingType through toCoreVideoSubType and also keeps the
    // raw string.
    when {
        "Record".equals(eventID, ignoreCase = true) ||
                "FreeRecord".equals(eventID, ignoreCase = true) -> {
            // Unlike toValue, this test is exact and case-sensitive: "FER" gives Fer, while "fer",
            // "Fer" or null give Sle.
            if (contentType == "FER") {
                // pid!! makes a non-null pid a precondition here and in the Sle branch; a null pid
                // throws NullPointerException before any payload is returned. Fer is the only
                // live-style payload that also receives videoDuration.
                PlaybackPayload.Fer(
                    eventId = eventID,
                    location = location,
                    alternateStream = alternateStream,
                    failOverStreamOnRetry = failOverStreamOnRetry,
                    url = channelUrl,
                    channel = channelID,
                    accessResource = accessResource,
                    accessToken = accessToken,
                    showQosPanel = showQosPanel,
                    externalAdvertisingId = externalAdvertiseID,
                    ad = adIds?.let { PlaybackPayload.Live.Ad(it.csId, it.sfId, it.profId, it.afId) },
                    amazonBidding = amazonBidding,
                    pid = pid!!,
                    callsign = callsign,
                    isNBCProfile = isNBCProfile,
                    isChannelDTVR = isChannelDTVR,
                    videoDuration = videoDuration,
                )
            } else {
                PlaybackPayload.Sle(
                    eventId = eventID,
                    location = location,
                    alternateStream = alternateStream,
                    failOverStreamOnRetry = failOverStreamOnRetry,
                    url = channelUrl,
                    channel = channelID,
                    accessResource = accessResource,
                    accessToken = accessToken,
                    showQosPanel = showQosPanel,
                    externalAdvertisingId = externalAdvertiseID,
                    ad = adIds?.let { PlaybackPayload.Live.Ad(it.csId, it.sfId, it.profId, it.afId) },
                    amazonBidding = amazonBidding,
                    pid = pid!!,
                    callsign = callsign,
                    isNBCProfile = isNBCProfile,
                    isChannelDTVR = isChannelDTVR,
                )
            }
        }

        "Live".equals(eventID, ignoreCase = true) ->
            PlaybackPayload.Live(
                eventId = eventID,
                location = location,
                alternateStream = alternateStream,
                failOverStreamOnRetry = failOverStreamOnRetry,
                url = channelUrl,
                channel = channelID,
                accessResource = accessResource,
                accessToken = accessToken,
                showQosPanel = showQosPanel,
                externalAdvertisingId = externalAdvertiseID,
                ad = adIds?.let { PlaybackPayload.Live.Ad(it.csId, it.sfId, it.profId, it.afId) },
                amazonBidding = amazonBidding,
                stationId = stationId ?: "",
                callsign = callsign,
                isNBCProfile = isNBCProfile,
                isChannelDTVR = isChannelDTVR,
            )

        else ->
            PlaybackPayload.Vod(
                eventId = eventID,
                location = location,
                channel = channelID,
                programmingType = programmingType,
                mpxAccountId = mpxAccountId,
                externalAdvertisingId = externalAdvertiseID,
                resumeFromSec = resumeFromSec,
                amazonBidding = amazonBidding,
                streamSubType = programmingType.toCoreVideoSubType(),
                watchDuration = watchDuration,
                videoDuration = videoDuration,
                videoInitiate = videoInitiate,
                isResumingFromChromecast = isResumingFromChromecast
            )
    }
}

/**
 * Matches exact, case-sensitive strings: "Full Episode" gives FullEpisodePlayer, "Movie" gives
 * Movie, and null, "movie" or any other value falls back to ShortForm.
 */
fun String?.toCoreVideoSubType(): AssetMetadata.SubType  {
    return when(this) {
        "Full Episode" -> AssetMetadata.SubType.FullEpisodePlayer
        "Movie" -> AssetMetadata.SubType.Movie
        else -> AssetMetadata.SubType.ShortForm
    }
}

sealed class PlaybackPayload {

    /**
     * Every subtype overrides both, so callers can read the event id and location without first
     * checking which payload they hold.
     */
    abstract val eventId: String
    abstract val location: Location?

    data class Fer(
        override val eventId: String,
        override val location: Location?,
        val alternateStream: Boolean? = null,
        val failOverStreamOnRetry: Boolean = false,
        val url: String? = null,
        val channel: String? = null,
        val accessResource: String? = null,
        val accessToken: String? = null,
        val showQosPanel: Boolean = false,
        val externalAdvertisingId: String? = null,
        val ad: Live.Ad? = null,
        val amazonBidding: TargetingParams,
        val pid: String,
        val callsign: String?,
        val isNBCProfile: Boolean = false,
        val isChannelDTVR: Boolean = false,
        val videoDuration: Int = 0,
    ) : PlaybackPayload()

    /**
     * Mirrors Fer field for field, except that it has no videoDuration.
     */
    data class Sle(
        override val eventId: String,
        override val location: Location?,
        val alternateStream: Boolean? = null,
        val failOverStreamOnRetry: Boolean = false,
        val url: String? = null,
        val channel: String? = null,
        val accessResource: String? = null,
        val accessToken: String? = null,
        val showQosPanel: Boolean = false,
        val externalAdvertisingId: String? = null,
        val ad: Live.Ad? = null,
        val amazonBidding: TargetingParams,
        val pid: String,
        val callsign: String?,
        val isNBCProfile: Boolean = false,
        val isChannelDTVR: Boolean = false,
    ) : PlaybackPayload()

    /**
     * The only subtype whose stationId is non-nullable; it also owns the nested Ad type that Fer
     * and Sle reuse.
     */
    data class Live(
        override val eventId: String,
        override val location: Location?,
        val alternateStream: Boolean? = null,
        val failOverStreamOnRetry: Boolean = false,
        val url: String? = null,
        val channel: String? = null,
        val accessResource: String? = null,
        val accessToken: String? = null,
        val showQosPanel: Boolean = false,
        val externalAdvertisingId: String? = null,
        val ad: Ad? = null,
        val amazonBidding: TargetingParams,
        val stationId: String,
        val callsign: String?,
        val isNBCProfile: Boolean = false,
        val isChannelDTVR: Boolean = false,
    ) : PlaybackPayload() {
        // The builder fills these positionally from ChannelAdIds, so prof receives profId; a null
        // ChannelAdIds leaves the payload's ad null.
        data class Ad(
            val csId: String?,
            val sfId: String?,
            val prof: String?,
            val afId: String?
        )
    }

    /**
     * streamSubType, programmingType, mpxAccountId, videoInitiate, isResumingFromChromecast and
     * amazonBidding have no defaults and must always be passed.
     */
    data class Vod(
        override val eventId: String,
        override val location: Location?,
        val channel: String? = null,
        val programmingType: String?,
        val mpxAccountId: String?,
        val externalAdvertisingId: String? = null,
        val resumeFromSec: Int = 0,
        val amazonBidding: TargetingParams,
        val streamSubType: AssetMetadata.SubType,
        val watchDuration: Int = 0,
        val videoDuration: Int = 0,
        val videoInitiate: String?,
        val isResumingFromChromecast: Boolean,
    ) : PlaybackPayload()

    /**
     * Unlike the other subtypes, pid and stationId stay nullable, and contentType is held as the
     * enum that ContentType.toValue produces.
     */
    data class Chromecast(
        override val eventId: String,
        override val location: Location?,
        val mpxAccountId: String?,
        val resumeFromSec: Int,
        val pid: String?,
        val stationId: String?,
        val contentType: ContentType,
        val callSign: String?,
        val programmingType: String?
    ) : PlaybackPayload()

    enum class ContentType {
        SLE, FER, LINEAR , VOD, NOT_SET;

        companion object {
            /**
             * Upper-cases the input and compares it with each constant's name, so "linear" and
             * "Linear" both give LINEAR; any other string gives NOT_SET.
             */
            fun toValue(name: String) = when (name.uppercase()) {
                SLE.name -> SLE
                FER.name -> FER
                LINEAR.name -> LINEAR
                VOD.name -> VOD
                else -> NOT_SET
            }
        }
    }
}

