/*
 * Sends the stream URL to video analytics under two content keys and stores it in the session's
 * payload.
 */
package com.cylara.cpc.conviva

import app.logging.Log2

internal class ConvivaSessionManagerV4SetStreamUrlClosure(
    private val streamUrl: String,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        // A repeated URL is only logged; it is still sent and stored below.
        if (sessionManager.payload?.streamUrl == streamUrl) {
            Log2.trace("ConvivaSessionManagerV4", "[setStreamUrl] #conviva; rejected (duplicate url)")
        }
        val c = hashMapOf<String, Any>("Conviva.streamUrl" to streamUrl, "sourceUrl" to streamUrl)
        sessionManager.videoAnalytics?.setContentInfo(c)
        // Stays null if no payload exists.
        sessionManager.payload = sessionManager.payload?.copy(
            streamUrl = streamUrl
        )
    }
}
