/*
 * Holds the mutable state of one player session: configuration, credentials, channel and event
 * identifiers, location, ad-targeting inputs, the access response and current playback flags.
 * Every field is a var with a default, so an instance can start empty and be filled in as data
 * arrives. The environment is recomputed from module on each read rather than stored, so it
 * follows later changes to module.
 */
package com.cylara.cpc.player.bionic

import access.AccessServiceResponse
import amazon.bidding.AmazonTargetingParams
import amazon.bidding.TargetingParams
import android.location.Location
import com.google.android.exoplayer2.source.TrackGroupArray
import com.cylara.cpc.core.config.GlobalConfig
import com.cylara.cpc.core.config.Module
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.Channel
import environment.Environment

/**
 * As a data class, equals, hashCode and copy cover only these constructor fields, and copy is
 * shallow, so copies share the same module, channel and media objects.
 */
data class BionicPlayerData(
    var module: Module? = null,
    var globalConfig: GlobalConfig? = null,

    var secret: String = "",
    var key: String = "",

    var jwtToken: String = "",

    var streamAccessName: String = "",

    var channel: Channel? = null,

    var channelId: String = "",
    var eventId: String = "",
    var alternateStream: Boolean? = null,

    var failOverStreamOnRetry: Boolean = false,

    var externalAdvertisingId: String? = null,

    var location: Any? = null,
    var lastKnownLocation: Location? = null,
    var serviceZip: String? = null,

    var mediaItem: CPMediaItem? = null,

    var mvpdId: String? = null,
    var mvpdAdvertisingKey: String? = null,

    var accessResponse: AccessServiceResponse? = null,

    var subtitleTrack: Int = -1,
    var lastVolume: Float = 0f,
    var isClosedCaptioningEnabled: Boolean = false,
    var isBuffering: Boolean = false,
    var isAppBackground: Boolean = false,
    var lastTrackGroups: TrackGroupArray? = null,

    var amazonBiddingTargetingParams: TargetingParams = AmazonTargetingParams()
) {
    companion object {
        /**
         * Matched by substring, so any metadata URL containing this host, with any path or query
         * after it, counts as staging.
         */
        private const val HOST_STAGE = "https://ws-cloudpath-stage.media.veldato.com"
    }

    // Staging when the module's metadata URL points at the stage host, production otherwise
    val environment: Environment
        get() = module?.specificConfig?.run {
            // The == true check sends a null metadataUrl to production, and a null module or
            // specificConfig makes run return null, which the elvis also turns into production.
            if (metadataUrl?.contains(other = HOST_STAGE) == true) Environment.StagingEnvironment
            else Environment.ProductionEnvironment
        } ?: Environment.ProductionEnvironment
}
