/*
 * Contract for an ad backend that parses a VMAP document from a URL and turns ad cues plus
 * playback and player details into one ad tag URL.
 */
package com.solroria.main.ads.adapters

import com.solroria.common.models.AdOptions
import com.solroria.main.ads.models.AdCue
import com.solroria.videoadvertising.vmap.models.Vmap

interface AdManagerDelegate {
    suspend fun parseVmapFromUrl(url: String): Vmap?

    fun getAdTagUriForAdCues(
        adCues: List<AdCue>,
        isLive: Boolean,
        isClip: Boolean,
        contentDuration: Long,
        playerWidth: Int,
        playerHeight: Int,
        options: AdOptions
    ): String
}
