/*
 * Holds one companion ad break from VMAP data and converts it, along with each of its ads, into
 * the shared CompanionAdBreakData type.
 */
package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.metadata.Tracking

data class VmapCompanionAdBreakData(
    val availId: String,
    val availProgramDateTime: String?,
    val startTime: String?,
    val startTimeInSeconds: Double,
    val trackingEvents: List<Tracking> = arrayListOf(),
    val ads: List<VmapCompanionAdData> = arrayListOf()
) {

    /**
     * Computed once at construction as the sum of the ad durations, so an empty ads list gives
     * 0.0.
     */
    val durationInSeconds: Double = ads.sumOf { it.durationInSeconds.toDouble() }

    fun toCompanionAdBreakData(): CompanionAdBreakData {
        // The arguments are positional, so their order must match the CompanionAdBreakData
        // constructor.
        return CompanionAdBreakData(
            availId,
            availProgramDateTime,
            startTime,
            startTimeInSeconds,
            trackingEvents,
            ads.map<VmapCompanionAdData, CompanionAdData> {
                it.toCompanionAdData()
            }
        )
    }
}
