package com.comcast.helio.track

/**
 * A video track: its bitrate and picture size.
 */
interface VideoTrack : Track {
    val bitrate: Int
    val width: Int
    val height: Int
}
