/*
 * Holds the parameters for starting live playback as an immutable data class. It fills in the
 * properties that PlayerData declares abstract or open, and adds live-only fields such as stream
 * access, failover on retry, the schedule window, the next program and the station.
 */
package com.cylara.cpc.core.model

import java.util.Date
import java.util.HashMap

/**
 * isLocked is the only parameter with a default (false), so callers must pass every other
 * argument. The generated equals and hashCode compare all constructor fields, including the
 * mutable options map.
 */
data class PlayerDataLive(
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
    val ignoreGeoFailure: Boolean,
    override val prineNixData: PrineNixData,
    override val isNBCProfile: Boolean,
    override val videoInitiate: String?,
    val stationId: String,
    val callSign: String?,
    override val contentType: String?,
    override val programmingType: String?
): PlayerData() {
    /**
     * copy() is a shallow copy: the duplicate shares the same options HashMap, mvpd, geoLocation
     * and prineNixData instances, so mutating options through either object changes both.
     */
    override fun duplicate(): PlayerData = copy()
}
