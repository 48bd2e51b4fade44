/*
 * Reports the start of a server-side ad break, played by the content player, with the given
 * metadata; skipped when the session has no video analytics.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaSdkConstants

internal class ConvivaSessionManagerV4AdBreakStartClosure(
    private val metadata: HashMap<String, Any?>,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.videoAnalytics?.reportAdBreakStarted(
            ConvivaSdkConstants.AdPlayer.CONTENT,
            ConvivaSdkConstants.AdType.SERVER_SIDE,
            metadata
        )
    }
}
