package com.comcast.helio.track

import androidx.media3.common.Format

/**
 * A track of the loaded media: its format and where it sits in the player's track groups.
 */
interface TrackInfo {
    val trackFormat: Format
    val trackData: TrackData
}
