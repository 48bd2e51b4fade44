/*
 * Keeps the Helio-to-SDK break map that subclasses replace through the protected setter, and
 * answers lookups from it.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdBreakData

/**
 * Simple [AdBreakData - AdBreak] base representing pair mapping functionality.
 */
abstract class BaseMappingAdBreakManager : MappingAdBreakManager {
    protected var adBreakMap: Map<AdBreak, AdBreakData> = mutableMapOf()
        protected set

    override fun obtainAdBreakMap(): Map<AdBreak, AdBreakData> = adBreakMap

    /**
     * Scans every entry and returns the first match in map iteration order, or null if no key has
     * the id.
     */
    override fun obtainMappedAdBreak(adBreakId: String): AdBreakData? =
        adBreakMap
            .filter { it.key.id == adBreakId }
            .values
            .firstOrNull()

    override fun obtainMappedAdBreaks(): List<AdBreakData> = adBreakMap.values.toList()
}
