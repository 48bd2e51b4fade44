/*
 * Keeps one response per url, stamped with the time it was stored. A later store for the same url
 * replaces the earlier one.
 */
package gardatix

import vilynxmodel.CachedResponse
import vilynxmodel.CarouselState2

/**
 * Simple class to cache the latest response.
 */
class ResponseCache {
    private val entries = mutableMapOf<String, CachedResponse>()

    fun storeResponses(responses: List<CarouselState2>) {
        val timestamp = System.currentTimeMillis()
        responses.forEach { response ->
            entries[response.url] = CachedResponse(timestamp, response)
        }
    }

    /**
     * Returns a snapshot, so later stores do not change it.
     */
    fun copyEntries(): Map<String, CachedResponse> {
        return entries.toMap()
    }
}
