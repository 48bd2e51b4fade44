/*
 * Carries the settings for one player request as an immutable data class, filling in the
 * properties declared by PlayerData and adding stream-specific fields such as start and end times
 * and failover flags.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * Only isLocked has a default (false), so every other parameter must be passed at construction.
 */
data class PlayerDataSle (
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
    override val programmingType: String?
): PlayerData() {
    override fun duplicate(): PlayerData {
        // The data class copy() is shallow: the options HashMap and other object fields are shared
        // with the original, so changes to options show up in both.
        return this.copy()
    }
}
