/*
 * Pairs a playout response with the ad break data that accompanies it.
 */
package com.sky.core.player.addon.common.ads

import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

data class AdBreakResponse(
    val playoutResponseData: CommonPlayoutResponseData,
    val adBreakDataHolder: AdBreakDataHolder
)
