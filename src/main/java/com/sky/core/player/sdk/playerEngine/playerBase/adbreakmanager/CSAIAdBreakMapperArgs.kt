/*
 * Bundles the two error callbacks that match the Helio break and ad creation hooks of
 * AdBreakMapper.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

data class CSAIAdBreakMapperArgs(
    val onHelioAdBreakCreationError: (AdBreakData, Exception) -> Unit,
    val onHelioAdCreationError: (AdBreakData, AdData, Exception) -> Unit
)
