package com.comcast.helio.track

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Format

/**
 * Holds general information about a single video track.
 * Property [trackData] holds the data required to activate this track later.
 */
@VisibleForTesting
internal data class VideoTrackInfo(
    override val trackFormat: Format,
    override val trackData: TrackData
) : VideoTrack, TrackInfo {
    /**
     * A format with no sample MIME type or id yields an empty string here rather than null; label
     * stays nullable.
     */
    override val mimeType: String = trackFormat.sampleMimeType.orEmpty()
    override val id: String = trackFormat.id.orEmpty()
    override val label = trackFormat.label
    /**
     * bitrate, width and height are copied from the Format as they are, so a value the format
     * leaves unset keeps Media3's sentinel.
     */
    override val bitrate: Int = trackFormat.bitrate
    override val width: Int = trackFormat.width
    override val height: Int = trackFormat.height
}
