/*
 * Represents one media segment of a playlist: its URL, timing, discontinuity flag and the date
 * ranges attached to it, keyed by range id. The program and ad break flags are not stored. Each is
 * worked out by scanning the attached ranges for a subtype, so they change as addDateRange adds
 * ranges. A tag built with the default id takes the next value of a file-wide atomic counter, so
 * ids rise and stay distinct across threads.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import app.logging.Log2

/** The shared counter of the tags' ids. */
private val contentIdGenerator = AtomicInteger()

data class SegmentContentTag(
    val id: Int = contentIdGenerator.incrementAndGet(),
    var notified: Boolean = false,
    var isDiscontinuity: Boolean,
    var discontinuitySeq: Int = -1,
    override var programDateTime: Long,
    override var durationMs: Long,
    val dateRanges: LinkedHashMap<String, DateRange>,
    var segmentUrl: String
) : SegmentTag() {

    val isProgramStart get() = dateRanges.any { it.value is DateRangeProgramStart }

    val isProgramEnd get() = dateRanges.any { it.value is DateRangeProgramEnd }

    val isAdBreakStart get() = dateRanges.any { it.value is DateRangeAdBreakStart }

    val isAdBreakEnd get() = dateRanges.any { it.value is DateRangeAdBreakEnd }

    // A discontinuity with neither an ad break start nor an ad break end range counts as the end
    // of one ad instance. For example, a discontinuity tag carrying only a program start range
    // gives true.
    val isAdInstanceEnd get() = isDiscontinuity && !isAdBreakStart && !isAdBreakEnd

    // A range is stored only if it is non-null and its id is not yet in the map, so the first
    // range with a given id wins. Any subtype other than DateRangeContent is still stored but
    // logged as a warning. The playhead time is used only in the logs.
    fun addDateRange(dateRange: DateRange?, currentPlayheadTimeMs: Long = 0L) {
        val currentPlayheadTime = Date(currentPlayheadTimeMs)
        when {
            dateRange == null -> {
                Log2.trace(
                    "SegmentTag",
                    "[addDateRange] rejected (dateRange is null) segmentId: %s, currentPlayheadTime: %s",
                    id,
                    currentPlayheadTime
                )
                return
            }
            dateRanges[dateRange.id] != null -> {
                Log2.trace(
                    "SegmentTag",
                    "[addDateRange] rejected (dateRange exists) segmentId: %s, currentPlayheadTime: %s, existing: %s, new: %s",
                    id,
                    currentPlayheadTime,
                    dateRanges[dateRange.id],
                    dateRange
                )
                return
            }
            dateRange is DateRangeContent -> {
                Log2.verbose("SegmentTag", "[addDateRange] segmentId: %s, currentPlayheadTime: %s, dataRange: %s", id, currentPlayheadTime, dateRange)
            }
            else -> Log2.warn("SegmentTag", "[addDateRange] segmentId: %s, currentPlayheadTime: %s, dataRange: %s", id, currentPlayheadTime, dateRange)
        }
        // Because the map is a LinkedHashMap, the ranges keep the order in which they were added.
        dateRanges[dateRange.id] = dateRange
    }

    // Only the number of date ranges is compared, not their ids or values, and id and notified are
    // ignored. So two tags with distinct generated ids but the same segment data are equal.
    override fun equals(other: Any?): Boolean =
        other != null &&
                other is SegmentContentTag &&
                isDiscontinuity == other.isDiscontinuity &&
                segmentUrl == other.segmentUrl &&
                durationMs == other.durationMs &&
                programDateTime == other.programDateTime &&
                dateRanges.size == other.dateRanges.size

    /**
     * hashCode uses only the size of dateRanges, as equals does, so equal tags hash alike.
     */
    override fun hashCode(): Int {
        var result = dateRanges.size
        result = 31 * result + isDiscontinuity.hashCode()
        result = 31 * result + programDateTime.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + segmentUrl.hashCode()
        return result
    }

    // A programDateTime of 0 or -1 prints as the raw number, and any other value prints as a Date.
    override fun toString(): String = "SegmentContentTag(" +
            "segmentId: $id, " +
            "notified: $notified, " +
            "isDiscontinuity: $isDiscontinuity, " +
            "durationMs: $durationMs, " +
            "programDateTime: ${if (programDateTime != 0L && programDateTime != -1L) Date(programDateTime) else programDateTime}, " +
            "dateRanges: $dateRanges, " +
            "segmentUrl=: '$segmentUrl'" +
            ")"
}
