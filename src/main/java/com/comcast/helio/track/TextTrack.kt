package com.comcast.helio.track

/**
 * Text track with a language and a forced flag.
 */
interface TextTrack : Track {
    /** The language, or empty string if unknown.  */
    val language: String

    /**
     * Whether the track has both the forced selection flag and the subtitle role flag.
     */
    val forced: Boolean
}
