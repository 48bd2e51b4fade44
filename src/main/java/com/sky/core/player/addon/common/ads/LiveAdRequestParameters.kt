package com.sky.core.player.addon.common.ads

import com.sky.core.player.addon.common.scte35Parser.data.PodbusterCueData

/**
 * Data class representing the parameters required to request
 * live ads.
 *
 * @property assetId The unique identifier for the live asset.
 * @property durationInSeconds The duration of the ad in seconds.
 * @property midRollAdCount   The number of mid-roll ad slots requested
 *                           for the live stream.
 * @property podBustersCueData   The [PodbusterCueData] to be passed with the ad request
 */
data class LiveAdRequestParameters(
    val assetId: String,
    val durationInSeconds: String,
    val midRollAdCount: String,
    val podBustersCueData: PodbusterCueData?,
)
