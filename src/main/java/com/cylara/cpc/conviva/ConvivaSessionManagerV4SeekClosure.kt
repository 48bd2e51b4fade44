/*
 * Reports the seek target position as a seek-started playback metric on the session's video
 * analytics, if present.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SeekClosure(
    private val seekToPos: Int,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_seek_started",
            seekToPos
        )
    }
}
