/*
 * Forwards an ad player state to the session's ad session as a playback-state metric; does nothing
 * when no ad session exists.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaSdkConstants

internal class ConvivaSessionManagerV4SetAdPlayerStateClosure(
    private val adPlayerState: ConvivaSdkConstants.PlayerState,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.adSession?.reportAdMetric("Conviva.playback_state", adPlayerState)
    }
}
