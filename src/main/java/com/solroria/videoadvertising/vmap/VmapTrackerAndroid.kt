/*
 * Fires VMAP tracking beacons as fire-and-forget GET requests. For a break event, it takes that
 * break's tracking events of the matching type and drops URLs that are missing or empty. For
 * errors, it then puts the error code into each URL. It launches one background coroutine that
 * requests the remaining URLs in order. The object is a process-wide singleton, so every caller
 * shares its network service and its scope.
 */
package com.solroria.videoadvertising.vmap

import com.solroria.videoadvertising.common.services.NetworkService
import com.solroria.videoadvertising.vast.constants.VastMacros
import com.solroria.videoadvertising.vmap.constants.VmapErrorCode
import com.solroria.videoadvertising.vmap.models.VmapAdBreak
import com.solroria.videoadvertising.vmap.models.VmapTrackingEvent
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object VmapTrackerAndroid : VmapTracker {
    /**
     * It is internal and a var, so code in the same module can replace the service that every
     * request goes through.
     */
    internal var networkService: NetworkService = NetworkService()
    /**
     * The SupervisorJob stops one failed tracking coroutine from cancelling the scope, so later
     * launches still run; nothing here cancels the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun findBeaconsByType(adBreak: VmapAdBreak, type: VmapTrackingEvent.Type): Array<VmapTrackingEvent> {
        return adBreak.trackingEvents.filter { it.event == type }.toTypedArray()
    }

    private fun trackEvent(type: VmapTrackingEvent.Type, adBreak: VmapAdBreak, code: VmapErrorCode? = null) {
        val events = findBeaconsByType(adBreak, type)
        var urls = events.map { it.url ?: "" }.filter { it.isNotEmpty() }
        if (code != null) {
            // Only the URL-encoded form of the macro is replaced, and a raw macro is left as it
            // is; for example, VmapParsingError turns the encoded macro into 1002.
            val urlEncodedMacro = URLEncoder.encode(VastMacros.ERROR_CODE.macro, "utf-8")
            urls = urls.map {
                it.replace(urlEncodedMacro, code.code.toString())
            }
        }

        if (urls.isNotEmpty()) {
            trackUrls(urls.toTypedArray())
        }
    }

    private fun trackUrls(urls: Array<String>) {
        // All URLs in one call run one after another in a single coroutine, and the caller returns
        // without waiting.
        coroutineScope.launch {
            urls.forEach {
                makeTrackingRequest(it)
            }
        }
    }

    internal suspend fun makeTrackingRequest(url: String) {
        // The response body is never read, and a non-null response is closed at once.
        networkService.makeGetRequest(url, 10)?.close()
    }

    override fun trackBreakEnd(adBreak: VmapAdBreak) = trackEvent(VmapTrackingEvent.Type.BreakEnd, adBreak)

    override fun trackBreakError(adBreak: VmapAdBreak, code: VmapErrorCode) =
        trackEvent(VmapTrackingEvent.Type.Error, adBreak, code)

    override fun trackBreakStart(adBreak: VmapAdBreak) = trackEvent(VmapTrackingEvent.Type.BreakStart, adBreak)

    override fun trackEventUrls(urls: Array<String>) = trackUrls(urls)
}
