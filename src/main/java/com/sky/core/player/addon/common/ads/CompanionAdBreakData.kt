package com.sky.core.player.addon.common.ads

import com.sky.core.player.addon.common.metadata.Tracking

/**
 * A break of companion (non-linear) ads: its avail id, when it starts, its tracking beacons and
 * its ads.
 */
data class CompanionAdBreakData(
    val identifier: String,
    val availProgramDateTime: String?,
    val startTime: String?,
    val startTimeInSeconds: Double,
    val trackingEvents: List<Tracking>,
    val ads: List<CompanionAdData>
)
