/*
 * Wraps another LoadControl and forwards every call to it, overriding only track selection and the
 * loading decision. onTracksSelected forwards to the wrapped control, trims the allocator and sets
 * trackChanged. Later shouldContinueLoading calls use that flag to force loading until the buffer
 * refills, then clear it. Each shouldContinueLoading call also publishes allocator and cache
 * statistics when a subscription manager is present and the allocator is a CachedAllocator.
 */
package com.comcast.helio.api.player

import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.CachedAllocator

import com.comcast.helio.subscription.AllocationCacheStats
import com.comcast.helio.subscription.AllocationCacheStatsEvent
import com.comcast.helio.subscription.AllocationEvent
import com.comcast.helio.subscription.EventSubscriptionManager

internal class AnalyticsReporterLoadControl(
    private val wrapper: LoadControl,
    private val eventSubscriptionManager: EventSubscriptionManager?,
) : LoadControl by wrapper {

    /**
     * Set only by onTracksSelected and cleared by the first shouldContinueLoading call that finds
     * the buffer at or above the threshold.
     */
    private var trackChanged = false

    override fun onTracksSelected(
        parameters: LoadControl.Parameters,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection?>,
    ) {
        wrapper.onTracksSelected(parameters, trackGroups, trackSelections)
        // Runs after the wrapped control has handled the new selection, so allocator memory not in
        // use is released before buffering for the new tracks begins.
        allocator.trim()
        trackChanged = true
    }

    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        val bufferedDurationUs = parameters.bufferedDurationUs
        var shouldContinueLoading = wrapper.shouldContinueLoading(parameters)

        // After a track change, keep loading until the minimum buffer is reached again.
        if (trackChanged && bufferedDurationUs < MIN_BUFFER_NEEDED_AFTER_TRACK_CHANGED) {
            // For example, with the flag set and 3,000,000 µs buffered, loading continues even if
            // the wrapped control answered false; at 5,000,000 µs or more the wrapped answer
            // stands and the flag is cleared.
            shouldContinueLoading = true
        } else {
            trackChanged = false
        }

        if (eventSubscriptionManager != null && allocator is CachedAllocator) {
            // An explicit cast is needed because allocator is a property read through the
            // delegate, so the is-check cannot smart-cast it.
            val cachedAllocator = allocator as CachedAllocator
            eventSubscriptionManager.handleEvent(
                AllocationEvent(
                    totalBytesAllocated = cachedAllocator.totalBytesAllocated,
                    totalBytesReserved = cachedAllocator.totalBytesReserved,
                    cacheSizeInBytes = cachedAllocator.cacheSizeInBytes,
                    totalBytesInMemory = cachedAllocator.totalBytesInMemory,
                    totalBytesInCache = cachedAllocator.totalBytesInCache,
                )
            )

            eventSubscriptionManager.handleEvent(
                AllocationCacheStatsEvent(
                    read = AllocationCacheStats(
                        bytes = cachedAllocator.totalBytesReadInCache,
                        count = cachedAllocator.totalReadsCountInCache,
                        mbps = cachedAllocator.totalReadMegabytesPerSecondInCache,
                    ),
                    write = AllocationCacheStats(
                        bytes = cachedAllocator.totalBytesWrittenInCache,
                        count = cachedAllocator.totalWritesCountInCache,
                        mbps = cachedAllocator.totalWrittenMegabytesPerSecondInCache,
                    ),
                )
            )
        }

        return shouldContinueLoading
    }

    private companion object {
        /**
         * 5,000,000 µs, that is 5 seconds, compared against bufferedDurationUs.
         */
        private const val MIN_BUFFER_NEEDED_AFTER_TRACK_CHANGED = 5000000L
    }
}
