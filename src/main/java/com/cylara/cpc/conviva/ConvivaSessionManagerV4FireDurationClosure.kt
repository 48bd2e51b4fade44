/*
 * Sends the content duration from the payload to the session's video analytics as content info.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4FireDurationClosure(
    private val media: ConvivaPayload,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        val duration = media.media.durationInSeconds
        // -1 marks an unknown duration, which is sent as N/A; for example, 3600 is sent as "3600".
        val durationString = if (duration != -1) duration.toString() else null
        val cInfo = hashMapOf<String, Any>("Conviva.duration" to (durationString ?: "N/A"))
        sessionManager.videoAnalytics?.setContentInfo(cInfo)
    }
}
