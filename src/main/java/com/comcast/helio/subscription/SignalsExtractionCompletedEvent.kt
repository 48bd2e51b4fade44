package com.comcast.helio.subscription

/**
 * Sent once the signals of a loaded playlist have been extracted.
 */
object SignalsExtractionCompletedEvent : Event()
