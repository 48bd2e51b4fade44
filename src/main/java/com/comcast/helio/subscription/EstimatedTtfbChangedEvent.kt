package com.comcast.helio.subscription

/**
 * The time-to-first-byte estimate changed.
 */
data class EstimatedTtfbChangedEvent(
    val timeToFirstByteMs: Long
) : Event()
