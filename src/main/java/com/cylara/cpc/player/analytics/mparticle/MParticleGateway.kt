package com.cylara.cpc.player.analytics.mparticle

import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdInstance

/**
 * Logs the ad break and ad instance events to mParticle.
 */
interface MParticleGateway {
    fun logAdBreakEnd(adBreakId: String)
    fun logAdBreakStart(adBreak: AdBreak, adInstance: AdInstance)
    fun logAdInstanceEnd(adInstance: AdInstance)
    fun logAdInstanceStart(adInstance: AdInstance)
}

/**
 * The ad break type (preroll, midroll, postroll) from the Conviva extension's position; null when empty.
 */
internal fun breakType(position: String?): String? = position?.trim()?.lowercase()?.ifEmpty { null }
