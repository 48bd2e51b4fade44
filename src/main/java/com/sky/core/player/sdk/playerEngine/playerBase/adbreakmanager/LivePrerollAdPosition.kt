/*
 * Bundles an ad and an ad break into one immutable value, each paired with its own millisecond
 * position.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

data class LivePrerollAdPosition(
    val adPositionMillis: Long,
    val adBreakPositionMillis: Long,
    val ad: AdData,
    val adBreak: AdBreakData
)
