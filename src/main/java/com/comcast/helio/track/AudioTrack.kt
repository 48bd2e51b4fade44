package com.comcast.helio.track

/**
 * Audio-specific view of a track; selection between several audio tracks is driven by roleFlags,
 * while isHidden marks tracks the capping filter rejected.
 */
interface AudioTrack : Track {
    /**
     * The average bitrate in bits per second, or [Format.NO_VALUE] if unknown or not applicable.
     *
     */
    val bitrate: Int

    /** The number of audio channels, or [Format.NO_VALUE] if unknown or not applicable.  */
    val channelCount: Int

    /** The language, or empty string if unknown.  */
    val language: String

    /** Bit flags of audio role characteristics. Use to select between multiple audio tracks.  */
    val roleFlags: Int

    /** The codec (RFC 6381) used to compress the tracks segments, or null if unknown */
    val codec: String?

    val isHidden: Boolean
}
