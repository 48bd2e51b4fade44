/*
 * Holds an estimated bandwidth event and, when applied to a listener, passes on its bandwidthBps
 * value through onEstimatedBandwidthChanged.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.EstimatedBandwidthChangedEvent

internal class EstimatedBandwidthDispatch(private val event: EstimatedBandwidthChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onEstimatedBandwidthChanged(event.bandwidthBps)
    }
}
