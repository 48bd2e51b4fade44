/*
 * Describes one media segment with its timing, URL, byte range, optional IV and optional nested
 * initialization segment.
 */
package com.cylara.cpc.player.manifest

data class MediaSegment(
    val title: String,
    val relativeStartTimeMs: Long,
    val relativeDiscontinuitySequence: Int,
    val hasGapTag: Boolean,
    val initializationSegment: MediaSegment?,
    val durationMs: Long,
    val url: String,
    val byterangeOffset: Long,
    val byterangeLength: Long,
    val encryptionIV: String?
) : Comparable<Long> {

    /**
     * Compares the segment's relative start with a time, e.g. start 4000 against 6000 gives a
     * negative result.
     */
    override operator fun compareTo(other: Long): Int = relativeStartTimeMs.compareTo(other)
}
