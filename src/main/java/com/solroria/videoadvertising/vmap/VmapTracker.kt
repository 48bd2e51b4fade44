/*
 * Declares the hooks a player calls at the start, end and error of an ad break, plus a way to fire
 * any list of beacon URLs.
 */
package com.solroria.videoadvertising.vmap

import com.solroria.videoadvertising.vmap.constants.VmapErrorCode
import com.solroria.videoadvertising.vmap.models.VmapAdBreak

/**
 * Trigger tracking as necessary according to VMAP specification.
 */
interface VmapTracker {
    fun trackBreakStart(adBreak: VmapAdBreak)
    fun trackBreakEnd(adBreak: VmapAdBreak)
    fun trackBreakError(adBreak: VmapAdBreak, code: VmapErrorCode)
    fun trackEventUrls(urls: Array<String>)
}
