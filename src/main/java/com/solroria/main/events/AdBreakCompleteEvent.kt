/*
 * Event describing a finished ad break, with fields derived from the resolved ad cue; data-class
 * equality covers only the cue and the isVod flag.
 */
package com.solroria.main.events

import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.model.AdBreakKind
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vmap.models.VmapAdBreak

data class AdBreakCompleteEvent(val adCue: ResolvedAdCue, val isVod: Boolean) {

    /**
     * Null when the break has no ad source or no VAST data.
     */
    val ads: Array<VastAd>? = adCue.vmapAdBreak.adSource?.vastAdData?.ads
    val isPreroll: Boolean = adCue.preroll
    /**
     * Every cue not flagged preroll is reported as MIDROLL.
     */
    val kind: AdBreakKind = if (isPreroll) AdBreakKind.PREROLL else AdBreakKind.MIDROLL
    val vmapAdBreak: VmapAdBreak = adCue.vmapAdBreak

    override fun toString(): String {
        return String.format(
            "%s: %s",
            AdBreakCompleteEvent::class.java.simpleName,
            ads?.let { "Ads include ${it.size}" }
                ?: "No Ads found for AdBreakCompletedEvent"
        )
    }
}
