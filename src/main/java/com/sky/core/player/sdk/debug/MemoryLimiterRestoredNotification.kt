/*
 * Turns a memory-limiter-restored warning into a listener call that marks the limiter inactive
 * (false), with the warning's available and bufferInMs values.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.api.player.MemoryLimiterRestoredException

internal class MemoryLimiterRestoredNotification(private val event: MemoryLimiterRestoredException):
    (VideoDebugEventListener) -> Unit {
    override fun invoke(debugEventListener: VideoDebugEventListener) {
        debugEventListener.onMemoryLimiterChanged(
            false,
            event.available,
            event.bufferInMs
        )
    }
}
