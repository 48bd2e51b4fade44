/*
 * Bundles one ad playback event with its ad break, ad instance, playback phase and timing, and
 * derives from them whether the instance is first or last in its break and whether an ad still
 * counts as playing.
 */
package com.cylara.cpc.player.ads

import com.cylara.cpc.core.model.PrineNix
import com.cylara.cpc.player.ads.metadata.LazyAdsMetadata

data class AdPlaybackEvent(
    val alias: String,
    val adBreak: AdBreak,
    val adInstance: AdInstance,
    val eventType: AdPlayback,
    val eventStartTimeInSeconds: Float,
    val currentPlayheadTimeInMs: Long,
    val lazyAdsMetadata: LazyAdsMetadata?,
    val mediaAnalytics: PrineNix?
) {

    /**
     * Truncates toward zero after scaling, e.g. 2.5 s gives 2500 ms.
     */
    val eventStartTimeInMillis: Long = (eventStartTimeInSeconds * 1_000).toLong()

    fun hasFirstAd(): Boolean {
        return adBreak.isFirstAd(adInstance)
    }

    fun hasLastAd(): Boolean {
        return adBreak.isLastAd(adInstance)
    }

    fun isAdPlaying(): Boolean {
        return when (eventType) {
            is AdPlayback.Begin,
            is AdPlayback.FirstQuartile,
            is AdPlayback.Midpoint,
            is AdPlayback.ThirdQuartile -> {
                true
            }
            is AdPlayback.Complete -> {
                // Complete counts as playing unless this instance is the last of its break, so the
                // playing state stays true between ads in one break.
                !adBreak.isLastAd(adInstance)
            }
        }
    }
}
