package com.comcast.helio.track

/**
 * Common fields shared by audio, text and video tracks.
 */
interface Track {
    /**
     * The unique ID for this track
     *
     * Note: the format for this value is not guaranteed and is subject to change.
     * **You should not write any logic that depends on the format of this value
     * because it is likely to change**.
     *
     * The current format for this value is `"[TrackData.hashCode()]"`,
     * but this could change at any time.
     */
    val id: String

    /**
     * The sample MIME type or empty string if unknown or not applicable.
     */
    val mimeType: String

    /**
     * The label of the track or null if unknown.
     */
    val label: String?
}
