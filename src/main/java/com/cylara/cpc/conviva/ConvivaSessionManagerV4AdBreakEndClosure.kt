/*
 * Ends an ad break: reports a pod-end app event with the metadata, then tells the session's video
 * analytics that the break ended.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants

internal class ConvivaSessionManagerV4AdBreakEndClosure(
    private val metadata: HashMap<String, Any?>,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        ConvivaAnalytics.reportAppEvent(
            ConvivaSdkConstants.Events.POD_END.value,
            metadata
        )
        sessionManager.videoAnalytics?.reportAdBreakEnded()
    }
}
