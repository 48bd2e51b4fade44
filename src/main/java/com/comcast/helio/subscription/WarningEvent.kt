package com.comcast.helio.subscription

/**
 * Carries a warning raised during playback.
 *
 * @property eventTime The event time when this Event happened.
 * @property cause The exception behind the warning.
 */
data class WarningEvent(val eventTime: HelioEventTime?, val cause: Exception) : Event()
