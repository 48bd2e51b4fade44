package com.cylara.cpc.player.bionic.manifest

import java.util.Date
import logging.Log
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * On each tick, notifies and removes the tracked segments whose date range start
 * matches the start time of the current window.
 */
class ManifestTrackerFixedTimeTickerClosure(
    private val tracker: ManifestTrackerFixed,
    scheduler: Scheduler,
    now: () -> Long,
    tickSource: () -> Single<Long>
) : TimerTickerManifest(scheduler, now, tickSource, PERIOD_MS) {

    /**
     * Removes segments as it notifies them, so each segment is notified at most once.
     */
    override fun onTick(currentSegment_time: Long, currentSegment_rounded: Long) {
        if(tracker.segments.isEmpty()) return

        val currentSegmentStartTimestamp = tracker.now() - currentSegment_time
        // With no window yet, the fallback is built from the tracker clock and
        // initialWindowStartTimeMs instead.
        val lastWindowStartTimeMs = tracker.lastWindow?.windowStartTimeMs ?: (0 - currentSegmentStartTimestamp - tracker.initialWindowStartTimeMs)

        val iterator = tracker.segments.iterator()
        while (iterator.hasNext()) {
            val segment = iterator.next() as SegmentContentTag

            // check is segment event was triggered
            var programDateTime: Long = 0
            // Only the start of the last date range in iteration order is kept; with no date
            // ranges programDateTime stays 0.
            segment.dateRanges.entries.forEach {
                programDateTime = it.value.startDate?.time ?: 0
                Log.d("ManifestTrackerFixed", "[onTick] startTime: %s, dateRange: %s", Date(programDateTime), it)
            }

            if (programDateTime > 0) {
                Log.v("ManifestTrackerFixed", "[onTick] currentSegment_time: %s, programDateTime: %s, segment: %s", Date(lastWindowStartTimeMs), Date(programDateTime), segment)
            }

            val segmentTimeInSeconds = programDateTime / 1000
            val currentSegmentInSeconds = lastWindowStartTimeMs / 1000

            // Compared in whole seconds. For example, a start at 100 s matches a window at 100 s.
            // The third clause mirrors the second for a start after the window.
            if (
                segmentTimeInSeconds == currentSegmentInSeconds ||
                (segmentTimeInSeconds < currentSegmentInSeconds && segmentTimeInSeconds + 1 > currentSegmentInSeconds) ||
                (segmentTimeInSeconds > currentSegmentInSeconds && segmentTimeInSeconds - 1 < currentSegmentInSeconds)
            ) {
                tracker.notifyEvent(segment)
                Log.w("ManifestTrackerFixed", "[onTick] currentSegment_time: %s, removed segment: %s", Date(lastWindowStartTimeMs), segment)
                // Removal goes through the iterator so the list can change safely while it is
                // walked.
                iterator.remove()
            }
        }
    }

    companion object {

        /**
         * Ticks every 500 ms, so a one-second match window is checked about twice.
         */
        private const val PERIOD_MS: Long = 500
    }
}
