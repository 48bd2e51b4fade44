/*
 * Declares how ad cues become resolved cues and how resources are released.
 */
package com.solroria.main.ads

import com.solroria.main.ads.models.AdCue
import com.solroria.main.ads.models.ResolvedAdCue

interface ReAdManager {

    suspend fun resolveAdCues(adCues: List<AdCue>): List<ResolvedAdCue>

    fun dispose()

}
