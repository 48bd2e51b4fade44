/*
 * Event describing an ad break that has started, with values read from the resolved ad cue at
 * construction plus a total break count supplied by the caller.
 */
package com.solroria.main.events

import com.solroria.common.time.ReTime
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.model.AdBreakKind
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vmap.models.VmapAdBreak

data class AdBreakStartedEvent(
    val adCue: ResolvedAdCue,
    val isVod: Boolean,
    val totalAdBreaks: Int?
) {
    /**
     * Read from the cue's adsInBreak, not from the VMAP ad source used by AdBreakCompleteEvent.
     */
    val ads: Array<VastAd>? = adCue.adsInBreak
    val isPreroll: Boolean = adCue.preroll
    val kind: AdBreakKind = if (isPreroll) AdBreakKind.PREROLL else AdBreakKind.MIDROLL
    val duration: ReTime = adCue.duration
    val sequence = adCue.index
    val adBreakAdsCount = ads?.size
    /**
     * Start of the cue's time range, in seconds.
     */
    val startTime = adCue.timeRange.start.asSeconds()
    val vmapAdBreak: VmapAdBreak = adCue.vmapAdBreak

    /**
     * Falls back to a fixed message when the cue has no ads.
     */
    override fun toString(): String {
        return String.format(
            "%s: %s",
            AdBreakStartedEvent::class.java.simpleName,
            ads?.let {
                String.format("AdBreak Started kind %s sequence %s count %s startTime %s", kind, "$sequence", it.size, "$startTime")
            } ?: "No Ads for AdBreakStartedEvent."
        )
    }

}
