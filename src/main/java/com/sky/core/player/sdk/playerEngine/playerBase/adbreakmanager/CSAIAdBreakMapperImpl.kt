/*
 * Converts ad break data into Helio `AdBreak` objects, each paired with the break it came from.
 * Break ids and individual ads are built by the inherited `createHelioAdBreakId` and
 * `adDataToHelioAd`. Failures are reported through the constructor callbacks instead of being
 * thrown, so a bad break or ad drops only itself.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import androidx.media3.common.util.Util

import com.comcast.helio.ads.Ad
import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

import app.ads.filterBreaks

internal class CSAIAdBreakMapperImpl(
    override var onHelioAdBreakCreationError: (adBreakData: AdBreakData, exception: Exception) -> Unit,
    override var onHelioAdCreationError: (adBreakData: AdBreakData, adData: AdData, exception: Exception) -> Unit
) : BaseAdBreakMapper() {
    override fun mapAdBreaksToHelioAdBreaks(
        adBreaks: List<AdBreakData>,
        signal: Pair<Long, String>?
    ): List<Pair<AdBreak, AdBreakData>> {
        val helioAdBreakList = mutableListOf<Pair<AdBreak, AdBreakData>>()
        // Each break that passes `filterBreaks` is converted on its own. An exception skips just
        // that break, so the output keeps the filtered order minus the failures.
        adBreaks.filterBreaks().forEach { adBreak ->
            try {
                helioAdBreakList += Pair(adBreakToHelioAdBreak(adBreak, signal), adBreak)
            } catch (e: Exception) {
                onHelioAdBreakCreationError(adBreak, e)
            }
        }
        return helioAdBreakList
    }

    private fun adBreakToHelioAdBreak(
        adBreakData: AdBreakData,
        signal: Pair<Long, String>? = null
    ): AdBreak {
        val id = createHelioAdBreakId(adBreakData)
        val ads: MutableList<Ad> = mutableListOf()
        adBreakData.ads.forEach { adData ->
            val ad = try {
                adDataToHelioAd(adData)
            } catch (e: Exception) {
                // A failed ad is reported and left out. The break is still returned, possibly with
                // no ads.
                onHelioAdCreationError(adBreakData, adData, e)
                null
            }
            if (null != ad) {
                ads.add(ad)
            }
        }
        // The start time goes from milliseconds to microseconds, so 30000 becomes 30000000. Only
        // the String half of `signal` is passed on.
        return AdBreak(
            id = id,
            ads = ads,
            startTimeInContentUs = Util.msToUs(adBreakData.startTime),
            signal = signal?.second
        )
    }
}
