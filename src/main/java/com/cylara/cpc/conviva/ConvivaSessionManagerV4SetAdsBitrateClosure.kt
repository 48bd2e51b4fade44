/*
 * Reports the ad bitrate in kbps as a playback-bitrate metric on the session's ad session, if one
 * exists.
 */
package com.cylara.cpc.conviva

internal class ConvivaSessionManagerV4SetAdsBitrateClosure(
    private val adsBitrateKbps: Int,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.adSession?.reportAdMetric(
            "Conviva.playback_bitrate",
            adsBitrateKbps
        )
    }
}
