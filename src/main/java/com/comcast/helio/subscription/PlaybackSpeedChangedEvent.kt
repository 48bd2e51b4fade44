package com.comcast.helio.subscription

/**
 * Represents an event that have been triggered when the playback speed changes.
 */
data class PlaybackSpeedChangedEvent(
    val eventTime: HelioEventTime?,
    val playbackSpeed: Float
) : Event()
