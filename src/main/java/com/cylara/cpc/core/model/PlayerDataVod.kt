/*
 * Holds the player inputs for an on-demand playback as one immutable value, supplying the
 * properties PlayerData declares and adding progress, duration, watch time in milliseconds and an
 * account id of its own. Those three counters default to zero when a caller omits them.
 */
package com.cylara.cpc.core.model

import java.util.HashMap

data class PlayerDataVod(
    override val eventID: String,
    override val channelId: String,
    override val externalAdId: String?,
    override val resourceId: String?,
    override val tmsId: String,
    val progress: Int = 0,
    val duration: Int = 0,
    val watchDurationInMilliseconds: Int = 0,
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
    override val contentType: String?,
    override val programmingType: String?,
    val mpxAccountId: String?,
) : PlayerData() {
    /**
     * copy() is shallow, so the duplicate shares the same options HashMap and other object
     * references, and changes to that map's entries show through both.
     */
    override fun duplicate(): PlayerData = copy()
}
