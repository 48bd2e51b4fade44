/*
 * Stores a new payload on the session manager and sends its required and custom content metadata
 * to video analytics as one map.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SetContentMetadataClosure(
    private val contentType: String,
    private val payload: ConvivaPayload,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.payload = payload
        val innerPlayerInfoCMetadata = sessionManager.getRequiredContentMetadata(payload)
        val payloadMetadata = sessionManager.getCustomContentMetadata(payload)
        val c = hashMapOf<String, Any>().apply {
            putAll(innerPlayerInfoCMetadata)
            // Custom entries are added last, so they override required entries that share a key.
            putAll(payloadMetadata)
        }
        sessionManager.videoAnalytics?.setContentInfo(c)
    }
}
