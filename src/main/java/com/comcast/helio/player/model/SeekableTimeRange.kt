/*
 * Holds a seekable window in milliseconds, normalized so start never exceeds end, and offers
 * clamping, duration and value equality over the normalized bounds plus streamStartTimeMs.
 */
package com.comcast.helio.player.model

import android.util.Log

class SeekableTimeRange(
    provisionalStart: Long,
    provisionalEnd: Long,
    val streamStartTimeMs: Long? = null
) {
    constructor(provisionalEnd: Long) : this(0, provisionalEnd)

    /**
     * If provisionalStart is greater than provisionalEnd, both bounds become 0. For example, (500,
     * 100) gives 0..0 with duration 0, and the one-argument constructor with -5 also gives 0..0.
     */
    val start = if (provisionalStart <= provisionalEnd) provisionalStart else 0L
    val end = if (provisionalEnd >= provisionalStart) provisionalEnd else 0L

    init {
        // Equal bounds are kept as given but still logged.
        if (provisionalEnd <= provisionalStart) {
            Log.w(TAG, LOG_MSG, IllegalStateException(EXCEPTION.format(provisionalStart, provisionalEnd)))
        }
    }

    /**
     * With the range 100..500, clamp(600) is 500 and clamp(50) is 100.
     */
    fun clamp(position: Long): Long {
        if (position > end) {
            return end
        }
        if (position < start) {
            return start
        }

        return position
    }

    /**
     * Gets the duration of the seekable timeline range
     * @return duration of the seekable timeline range
     */
    fun duration(): Long = end - start

    /**
     * Compares the normalized bounds, so (500, 100) and (300, 0) are equal because both become
     * 0..0.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SeekableTimeRange) return false

        return other.end == end && other.start == start && other.streamStartTimeMs == streamStartTimeMs
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + (streamStartTimeMs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SeekableTimeRange(streamStartTimeMs=$streamStartTimeMs, start=$start, end=$end)"
    }

    private companion object {
        private const val TAG = "SeekableTimeRange"
        private const val EXCEPTION = "SeekableTimeRange Start (%1\$s) cannot be after SeekableTimeRange End (%2\$s)"
        private const val LOG_MSG = "start and end will be set to 0"
    }
}
