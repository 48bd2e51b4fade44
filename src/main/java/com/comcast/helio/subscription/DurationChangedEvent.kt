package com.comcast.helio.subscription

/**
 * The duration of the loaded manifest or playlist changed.
 */
data class DurationChangedEvent(
    val durationMs: Long
) : Event()
