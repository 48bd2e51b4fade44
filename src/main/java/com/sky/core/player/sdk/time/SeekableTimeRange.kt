package com.sky.core.player.sdk.time

import java.util.Date

/**
 * Range of valid seekable position, from the start of the stream, to the end
 * of the stream. At a base level every seekable position is between the start and end.
 *
 * Additionally, assumed to be in UTC milliseconds time.
 */
data class SeekableTimeRange(
    val start: Long,
    val end: Long,
    val streamStartTimeMs: Long? = null
) {
    /**
     * Range starting at zero, with no stream start time, so isInRange always returns false.
     */
    constructor(end: Long) :
        this(0, end)

    init {
        // Throws IllegalStateException when end is before start; an empty range (start equal to
        // end) is allowed.
        check(end >= start) {
            "Seekable Time Range Start ($start) cannot be after Seekable Time Range End ($end)"
        }
    }

    /**
     * Returns a position within the seek-able range. If the position is
     * already within this range it will be left alone, otherwise the
     * position will be clamped to the edges of the interval.
     */
    fun clamp(position: Long): Long =
        if (position > end) {
            end
        } else if (position < start) {
            start
        } else {
            position
        }

    /**
     * Example: start 1000, end 61000 gives a duration of 60000 ms.
     */
    fun duration(): Long = end - start

    /**
     * Converts the wall-clock date to a media position by subtracting the stream start, then tests
     * it against the inclusive range.
     */
    fun isInRange(date: Date): Boolean {
        // Without a stream start time the date cannot be mapped, so the answer is false.
        return streamStartTimeMs?.let {
            val mediaTime = date.time - it
            mediaTime in start..end
        } ?: return false
    }

    /**
     * Compares the same fields as the generated data-class equality; hashCode is left as
     * generated, which stays consistent with it.
     */
    override fun equals(other: Any?): Boolean =
        other is SeekableTimeRange &&
            other.end == end &&
            other.start == start &&
            other.streamStartTimeMs == streamStartTimeMs
}
