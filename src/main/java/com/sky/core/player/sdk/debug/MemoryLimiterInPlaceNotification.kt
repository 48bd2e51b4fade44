/*
 * Turns a memory-limiter-in-place warning into a listener call that marks the limiter active
 * (true), with the warning's available and bufferInMs values.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.api.player.MemoryLimiterInPlaceException

internal class MemoryLimiterInPlaceNotification(private val event: MemoryLimiterInPlaceException):
    (VideoDebugEventListener) -> Unit {
    override fun invoke(debugEventListener: VideoDebugEventListener) {
        debugEventListener.onMemoryLimiterChanged(
            true,
            event.available,
            event.bufferInMs
        )
    }
}
