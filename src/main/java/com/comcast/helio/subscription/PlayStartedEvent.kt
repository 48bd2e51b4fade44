package com.comcast.helio.subscription

/**
 * Represents an event that have been triggered when playback of a media item starts.
 */
data class PlayStartedEvent(val eventTime: HelioEventTime?) : Event()
