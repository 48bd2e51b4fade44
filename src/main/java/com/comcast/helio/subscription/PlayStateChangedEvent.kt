package com.comcast.helio.subscription

/**
 * Represents an event that have been triggered when the [PlayerState] changes.
 */
data class PlayStateChangedEvent(
    val eventTime: HelioEventTime?,
    val playWhenReady: Boolean,
    val newPlaybackState: PlayerState,
    val previousPlaybackState: PlayerState
) : Event()
