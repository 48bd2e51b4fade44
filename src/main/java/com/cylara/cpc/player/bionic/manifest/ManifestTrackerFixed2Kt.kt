/*
 * Derives a playlist segment's wall-clock start in epoch milliseconds by adding the segment's
 * relative offset to the playlist start date.
 */
package com.cylara.cpc.player.bionic.manifest

import com.cylara.cpc.player.manifest.MediaPlaylist
import app.logging.Log2

private const val TAG = "ManifestTrackerFixed2"

// Absolute start time of the segment at segmentIndex, or -1 when it cannot be derived
internal fun MediaPlaylist.getSegmentStartTime(segmentIndex: Int): Long {
    val startDateInMs = startDate.time
    // getOrNull turns an out-of-range index into null instead of throwing.
    val relativeStartTimeMs = segments.getOrNull(segmentIndex)?.relativeStartTimeMs
    if (relativeStartTimeMs == null) {
        Log2.trace(TAG,
            "[getSegmentStartTime] rejected (relativeStartTimeMs is null); segmentIndex: %s", segmentIndex)
        return -1L
    }
    if (relativeStartTimeMs == -1L) {
        Log2.trace(TAG,
            "[getSegmentStartTime] rejected (relativeStartTimeMs is -1L); segmentIndex: %s", segmentIndex)
        return -1L
    }
    // Example: a start date of 1,000,000 ms and an offset of 7,000 ms give 1,007,000 ms.
    return startDateInMs + relativeStartTimeMs
}
