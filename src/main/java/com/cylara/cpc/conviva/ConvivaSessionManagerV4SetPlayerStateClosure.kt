/*
 * Reports a content player state to video analytics; on entering PLAYING it also resends the
 * payload's duration.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaSdkConstants

internal class ConvivaSessionManagerV4SetPlayerStateClosure(
    private val playerState: ConvivaSdkConstants.PlayerState,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.videoAnalytics?.reportPlaybackMetric(
            "Conviva.playback_state",
            playerState
        )
        if (playerState == ConvivaSdkConstants.PlayerState.PLAYING) {
            // Skipped when no payload has been set yet.
            sessionManager.payload?.apply { sessionManager.fireDuration(this) }
        }
    }
}
