/*
 * Wraps one allocation event so that, on each call, a debug listener receives its five byte and
 * cache counters in a fixed order.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.AllocationEvent

internal class AllocationNotification(private val event: AllocationEvent): (VideoDebugEventListener) -> Unit {
    override fun invoke(debugEventListener: VideoDebugEventListener) {
        debugEventListener.onAllocationChanged(
            event.totalBytesAllocated,
            event.totalBytesReserved,
            event.cacheSizeInBytes,
            event.totalBytesInMemory,
            event.totalBytesInCache
        )
    }
}
