/*
 * Forwards each allocation event's in-memory, cached and cache-size byte counts, unchanged and in
 * that order, to the listener's allocation-stats callback.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.AllocationEvent
import app.player.session.PlayerEventListener

internal class AllocationNotifier(private val listener: PlayerEventListener) :
    (AllocationEvent) -> Unit {
    override fun invoke(event: AllocationEvent) {
        listener.onAllocationStatsChanged(
            event.totalBytesInMemory,
            event.totalBytesInCache,
            event.cacheSizeInBytes
        )
    }
}
