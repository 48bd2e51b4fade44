package com.comcast.helio.track

/**
 * Track type.
 */
public enum class TrackType {
    /**
     * The track type is unknown.
     */
    UNKNOWN,

    /**
     * The track type is audio.
     */
    AUDIO,

    /**
     * The track type is video.
     */
    VIDEO,

    /**
     * The track type is text.
     */
    TEXT
}
