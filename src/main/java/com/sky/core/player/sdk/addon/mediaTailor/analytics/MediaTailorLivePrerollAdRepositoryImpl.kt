/*
 * Keeps the most recent non-empty list of live preroll VMAP breaks in memory and answers lookups
 * against it. Breaks are matched by comparing their identifier with the AdBreakData identifier,
 * and ads inside a break by comparing adId with the AdData identifier. obtainLivePrerollAdPair
 * does the two-step match, and getAdTimingEventFor and getVastAd reshape its result. The single
 * stored list is replaced by onLivePrerollBreaks and emptied by clearAdBreaks.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

/**
 * Concrete implementation of [MediaTailorLivePrerollAdRepository] that manages in-memory storage
 * of ad break data and provides lookup for ads based on matching identifiers.
 *
 * @param logger Optional logger for error handling.
 */
internal class MediaTailorLivePrerollAdRepositoryImpl(
    private val logger: NativeLogger? = null
) : MediaTailorLivePrerollAdRepository {

    // Internal storage for ad breaks, each containing a list of ads and associated data.
    private var livePrerollVmapAdBreaks: List<VmapAdBreak> = emptyList()

    override fun clearAdBreaks() {
        livePrerollVmapAdBreaks = emptyList()
    }

    /**
     * Yields null when either the break or the ad inside it has no match.
     */
    override fun getAdTimingEventFor(ad: AdData, adBreak: AdBreakData): MediaTailorAdTimingEvent? {
        return obtainLivePrerollAdPair(ad, adBreak)?.let { (vmapBreak, vastData) ->
            MediaTailorAdTimingEvent(
                adBreak = vmapBreak,
                advert = vastData
            )
        }
    }

    /**
     * Only the final stored break is compared, so a matching break earlier in the list gives
     * false.
     */
    override fun isLastAdBreak(adBreak: AdBreakData): Boolean {
        return livePrerollVmapAdBreaks.lastOrNull()?.identifier == adBreak.identifier
    }

    override fun obtainLivePrerollAdBreaks(): List<VmapAdBreak> {
        return livePrerollVmapAdBreaks
    }

    /**
     * find returns the first match, so with duplicate identifiers the earliest break wins.
     */
    override fun getVmapAdBreak(adBreak: AdBreakData): VmapAdBreak? {
        return this.livePrerollVmapAdBreaks.find { it.identifier == adBreak.identifier }
    }

    override fun obtainLivePrerollAdPair(
        ad: AdData,
        adBreak: AdBreakData
    ): Pair<VmapAdBreak, VastAdData>? {
        val adBreakMatch = livePrerollVmapAdBreaks.find {
            it.identifier == adBreak.identifier
        }
        // Ads are searched only inside the matched break, so a missing break or a missing ad gives
        // null.
        return adBreakMatch?.ads?.find {
            it.adId == ad.identifier
        }?.let {
            Pair(adBreakMatch, it)
        }
    }

    override fun getVastAd(adData: AdData, adBreak: AdBreakData): VastAdData? {
        return obtainLivePrerollAdPair(adData, adBreak)?.let { (_, vastData) ->
            vastData
        }
    }

    /**
     * An empty list keeps the previously stored breaks; only clearAdBreaks empties the store.
     */
    override fun onLivePrerollBreaks(livePreroll: List<VmapAdBreak>) {
        if (livePreroll.isNotEmpty()) {
            livePrerollVmapAdBreaks = livePreroll
        } else {
            logger?.error("MediaTailorLivePrerollAdRepositoryImpl::onLivePrerollBreaks passed empty list of VmapAdBreaks!")
        }
    }
}
