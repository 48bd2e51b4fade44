/*
 * Describes an ad break's timing and ad count, and matches ads to the break's start and end edges.
 */
package com.cylara.cpc.player.ads

import util.math.isInRange

data class AdBreak(
    val id: String,
    val availId: String,
    val index: Int,
    val type: Type,
    val startTimeInSeconds: Float,
    val durationInSeconds: Float,
    val adsCount: Int,
    val videoDuration: Int,
) {
    enum class Type {
        PREROLL, MIDROLL, POSTROLL, UNKNOWN
    }

    /**
     * One-based, so index 0 gives position 1.
     */
    val position: Int = index + 1
    val lastAdIndex: Int = adsCount - 1
    val startTimeInMillis = (startTimeInSeconds * 1000).toLong()
    val stopTimeInSeconds = startTimeInSeconds + durationInSeconds

    /**
     * For example, a break starting at 30s matches an ad starting between 29.75s and 30.25s;
     * isLastAd applies the same tolerance around the stop time.
     */
    fun isFirstAd(adInstance: AdInstance): Boolean {
        return adInstance.startTimeInSeconds.isInRange(this.startTimeInSeconds - 0.250f, this.startTimeInSeconds + 0.250f)
    }

    fun isLastAd(adInstance: AdInstance): Boolean {
        return adInstance.stopTimeInSeconds.isInRange(this.stopTimeInSeconds - 0.250f, this.stopTimeInSeconds + 0.250f)
    }
}
