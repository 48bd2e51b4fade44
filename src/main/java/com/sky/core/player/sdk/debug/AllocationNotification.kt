package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.AllocationEvent

/**
 * Forwards all five memory counters from a single event, so a listener always receives a
 * consistent snapshot.
 */
internal class AllocationNotification(private val event: AllocationEvent): (VideoDebugEventListener) -> Unit {
    override fun invoke(debugEventListener: VideoDebugEventListener) {
        debugEventListener.onAllocationChanged(
            totalBytesAllocated = event.totalBytesAllocated,
            totalBytesReserved = event.totalBytesReserved,
            cacheSizeInBytes = event.cacheSizeInBytes,
            totalBytesInMemory = event.totalBytesInMemory,
            totalBytesInCache = event.totalBytesInCache
        )
    }
}
