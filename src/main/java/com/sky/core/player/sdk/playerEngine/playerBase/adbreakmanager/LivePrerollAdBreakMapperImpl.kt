/*
 * Maps live preroll ad breaks into Helio `AdBreak` objects paired with their source data. Only
 * `AdBreakData.Original` is accepted. Any other kind throws inside the per-break try and goes to
 * `onHelioAdBreakCreationError`, as do other conversion failures. Missing break ids and ad tag
 * URLs get fallback values, and the Helio break never carries a signal.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import androidx.media3.common.util.Util

import com.comcast.helio.ads.Ad
import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

import app.ads.filterBreaks

internal class LivePrerollAdBreakMapperImpl(
    override var onHelioAdBreakCreationError: (adBreakData: AdBreakData, exception: Exception) -> Unit,
    override var onHelioAdCreationError: (adBreakData: AdBreakData, adData: AdData, exception: Exception) -> Unit
) : BaseAdBreakMapper() {
    private fun ensureAdBreakOriginal(adBreakData: AdBreakData): AdBreakData.Original {
        // Any non-Original variant is rejected here, before conversion starts.
        if (adBreakData is AdBreakData.Original) {
            return adBreakData
        } else {
            throw IllegalArgumentException(
                "AdBreakData.SSAIModified should not be processed by ${LivePrerollAdBreakMapperImpl::class.java.simpleName}"
            )
        }
    }

    override fun createHelioAdBreakId(adBreakData: AdBreakData): String {
        // Without an identifier, the id is the data's hash code. The manager's error trimming
        // compares against the data identifier, which is then null, so no ad in such a break can
        // be matched.
        return adBreakData.identifier ?: adBreakData.hashCode().toString()
    }

    override fun createAdTagUrl(adData: AdData): String {
        // A null tag URL gets this fixed text instead of failing the ad.
        return adData.adTagUrl ?: "no_ad_tag_url_provided"
    }

    override fun mapAdBreaksToHelioAdBreaks(
        adBreaks: List<AdBreakData>,
        signal: Pair<Long, String>?
    ): List<Pair<AdBreak, AdBreakData>> {
        val helioAdBreakList = mutableListOf<Pair<AdBreak, AdBreakData>>()
        // The `signal` argument is ignored for live preroll.
        adBreaks.filterBreaks().forEach { adBreak ->
            try {
                helioAdBreakList += Pair(adBreakToHelioAdBreak(ensureAdBreakOriginal(adBreak)), adBreak)
            } catch (e: Exception) {
                onHelioAdBreakCreationError(adBreak, e)
            }
        }
        return helioAdBreakList
    }

    private fun adBreakToHelioAdBreak(adBreakData: AdBreakData): AdBreak {
        val id = createHelioAdBreakId(adBreakData)
        val ads: MutableList<Ad> = mutableListOf()
        adBreakData.ads.forEach { adData ->
            val ad = try {
                adDataToHelioAd(adData)
            } catch (e: Exception) {
                // A failed ad is reported and skipped, and its break is still kept.
                onHelioAdCreationError(adBreakData, adData, e)
                null
            }
            if (null != ad) {
                ads.add(ad)
            }
        }
        // The start time is converted from milliseconds to microseconds, so 5000 becomes 5000000.
        return AdBreak(
            id = id,
            ads = ads,
            startTimeInContentUs = Util.msToUs(adBreakData.startTime),
            signal = null
        )
    }
}
