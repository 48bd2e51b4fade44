/*
 * Reports the content bitrate in kbps as a playback-bitrate metric on the session's video
 * analytics, if present.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SetBitrateClosure(
    private val bitrateKbps: Int,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_bitrate",
            bitrateKbps
        )
    }
}
