/*
 * On each tick of a base ticker built with 500 as its fourth argument, this compares each pending
 * segment's date-range start with the start of the current timeline window, in whole seconds. A
 * segment that falls in the same second is passed to tracker.notifyEvent and dropped from
 * tracker.segments, so later ticks no longer see it. Its key stays in tracker.existingSegments,
 * which keeps the timeline update from adding it back.
 */
package com.cylara.cpc.player.bionic.manifest

import logging.Log
import reactive.Scheduler
import reactive.Single

class ManifestTrackerImplTimeTickerClosure(
    private val tracker: ManifestTrackerImpl,
    scheduler: Scheduler, now: () -> Long,
    timeSource: () -> Single<Long>,
) : TimerTickerManifest(
    scheduler,
    now,
    timeSource,
    500
) {
    override fun onTick(time: Long, interval: Long) {
        when {
            // There is nothing to compare until a timeline update has added segments.
            tracker.segments.isEmpty() -> return
            else -> {
                val diff = (tracker.now() - time)
                // With no stored window, the start is estimated from the tick delay: now 10000,
                // time 9000 and an initial start of 0 give diff 1000 and windowStart -1000.
                val windowStart = tracker.lastWindow?.windowStartTimeMs
                    ?: (0L - diff - tracker.initialWindowStartTimeMs)

                tracker.segments.forEach { segment ->
                    // Start time of the last date range, 0 when it has none
                    val currentSegment = (segment.dateRanges.values.map { dateRange ->
                        when (dateRange) {
                            is DateRangeAdBreakStart -> dateRange.startDate?.time ?: 0L
                            is DateRangeAdBreakEnd -> dateRange.startDate?.time ?: 0L
                            is DateRangeProgramStart -> dateRange.startDate?.time ?: 0L
                            is DateRangeContent -> dateRange.startDate?.time ?: 0L
                            is DateRangeProgramEnd -> dateRange.startDate?.time ?: 0L
                        }
                    }.lastOrNull() ?: 0L).let {
                        if (it > 0)
                            Log.debug(
                                "ManifestTracker",
                                "[onTick] time: %s programDateTime: %s segment: %s",
                                windowStart,
                                it,
                                segment
                            )
                        // Integer division truncates to seconds: a range start of 12345 and a
                        // window start of 12900 both give 12, so the first branch returns 12. A
                        // segment with no ranges uses 0 and matches only while windowStart is
                        // between -999 and 999.
                        when {
                            // Match mm:ss => mm:ss
                            it / 1000 == windowStart / 1000 -> it / 1000
                            it / 1000 < windowStart / 1000 &&
                                    (it / 1000) + 1 > (windowStart / 1000) -> windowStart / 1000

                            // A range starting after the window start waits; with integer seconds
                            // this branch never matches.
                            it / 1000 > windowStart / 1000 &&
                                    (it / 1000) - 1 < (windowStart / 1000) -> windowStart / 1000

                            else -> null
                        }
                    }

                    // Any non-null second marks the segment as due for notification.
                    when (currentSegment) {
                        null -> Unit
                        else -> {
                            Log.debug(
                                "ManifestTracker",
                                "[onTick] currentSegment time: %s current segment: %s",
                                windowStart,
                                segment
                            )
                            tracker.notifyEvent(segment)
                            tracker.segments.remove(segment)
                        }
                    }
                }
            }
        }
    }
}
