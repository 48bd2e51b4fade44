package com.cylara.cpc.player

import android.location.Location
import amazon.bidding.TargetingParams
import com.sky.core.player.addon.common.metadata.AssetMetadata

/**
 * Sealed, so a when over the payload types is exhaustive and needs no else branch. Adding a
 * subclass makes each such when fail to compile until it is handled.
 */
sealed class PlaybackPayload {

    /**
     * Every payload type carries an event id and an optional location, so these can be read
     * without knowing which type it is.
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
     * Sle has the same fields as Fer but no videoDuration.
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
     * Live keys the stream by stationId where Fer and Sle use pid. Its Ad is also what Fer and Sle
     * use.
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
        data class Ad(
            val csId: String?,
            val sfId: String?,
            val prof: String?,
            val afId: String?
        )
    }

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
     * Chromecast names its kind through contentType rather than a subclass. Here pid, stationId
     * and callSign are all nullable.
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
        /**
         * NOT_SET is the fallback that toValue returns. It is not matched by name, so the string
         * "NOT_SET" also maps to it through the else branch.
         */
        SLE, FER, LINEAR , VOD, NOT_SET;

        companion object {
            /**
             * Matching ignores case, so "vod" and "Vod" both give VOD. Any unrecognised name,
             * including an empty string, falls to NOT_SET and never throws, unlike valueOf.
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
