package com.comcast.helio.subscription

import androidx.media3.common.Tracks

/**
 * Carries the tracks after a tracks change.
 *
 * @property eventTime The event time when this Event happened.
 * @property tracks the current tracks at the time of this event.
 */
data class TracksChangedEvent(val eventTime: HelioEventTime, val tracks: Tracks) : Event()
