/*
 * Holds one ad break parsed from a VMAP document and turns its timeOffset text into two forms: a
 * position kind and a millisecond offset from content start.
 */
package com.sky.core.player.addon.common.metadata

import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.internal.util.getTimeInMillis

data class VmapRawAdBreak(
    var breakId: String? = null,
    var breakType: String? = null,
    var timeOffset: String = "",
    var allowMultipleAds: Boolean = true,
    var followRedirects: Boolean? = null,
    var sourceId: String? = null,
    val ads: MutableList<VastRawAd> = mutableListOf(),
    var adUri: String? = null,
    var trackingList: MutableList<Tracking> = mutableListOf(),
) {
    companion object {
        const val PRE_ROLL = "start"
        const val POST_ROLL = "end"
        const val POST_ROLL_PLACEHOLDER: Long = Long.MAX_VALUE
    }

    /**
     * Only the exact strings "start" and "end" pick pre-roll or post-roll; any other offset text
     * counts as mid-roll.
     */
    val adPosition: AdPositionType
        get() {
            return when {
                timeOffset == PRE_ROLL -> AdPositionType.PreRoll
                timeOffset == POST_ROLL -> AdPositionType.PostRoll
                else -> AdPositionType.MidRoll
            }
        }

    /**
     * Gives 0 for pre-roll and Long.MAX_VALUE for post-roll, so a post-roll is never below a
     * mid-roll offset; any other text is parsed by getTimeInMillis.
     */
    val timeOffsetPosition: Long
        get() = when {
            timeOffset == PRE_ROLL -> 0L
            timeOffset == POST_ROLL -> POST_ROLL_PLACEHOLDER
            else -> timeOffset.getTimeInMillis()
        }
}
