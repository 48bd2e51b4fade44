package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

/**
 * Repository interface for managing MediaTailor ad break data.
 *
 * Provides functionality to register ad breaks, and retrieve
 * detailed information such as VMAP and VAST ad representations.
 */
interface MediaTailorLivePrerollAdRepository: MediaTailorAdRepository {

    /**
     * Registers live preroll VMAP breaks, replacing the stored ones.
     *
     * An empty list is ignored and logged as an error.
     */
    fun onLivePrerollBreaks(livePreroll: List<VmapAdBreak>)

    /**
     * Removes all live preroll breaks
     */
    fun clearAdBreaks()


    /**
     * Retrieves list of VMAP ad breaks from the repository.
     *
     * @return A list of [VmapAdBreak].
     */
    fun obtainLivePrerollAdBreaks(): List<VmapAdBreak>

    /**
     * Retrieves the [AdBreakData] as a [VmapAdBreak] for a given [AdBreakData].
     *
     * @param adBreak The [AdBreakData] to match against the stored VMAP data.
     * @return The corresponding [VmapAdBreak] or null if none match is found.
     */
    fun getVmapAdBreak(adBreak: AdBreakData): VmapAdBreak?

    /**
     * Retrieves a matched pair of [VmapAdBreak] and [VastAdData] for a given ad.
     *
     * @param ad The [AdData] to match against the ads of the stored ad breaks.
     * @param adBreak The [AdBreakData] to search within.
     * @return A pair of [VmapAdBreak] and [VastAdData], or null if not found.
     */
    fun obtainLivePrerollAdPair(ad: AdData, adBreak: AdBreakData): Pair<VmapAdBreak, VastAdData>?

    /**
     * Retrieves the specific [VastAdData] that matches a given [AdData] and [AdBreakData].
     *
     * @param adData The [AdData] to match.
     * @param adBreak The corresponding [AdBreakData] containing the ad.
     * @return The matching [VastAdData], or null if no match is found.
     */
    fun getVastAd(adData: AdData, adBreak: AdBreakData): VastAdData?

    /**
     * Determines if a given [AdBreakData] corresponds to the last registered ad break.
     *
     * @param adBreak The [AdBreakData] to check.
     * @return True if the provided [AdBreakData] is the last in the list.
     */
    fun isLastAdBreak(adBreak: AdBreakData): Boolean

}
