package com.comcast.helio.subscription

/**
 * Represents an event that have been triggered when a [HelioPlaybackException] is thrown.
 */
data class PlayerErrorEvent(
    val eventTime: HelioEventTime?,
    val error: HelioPlaybackException
) : Event()
