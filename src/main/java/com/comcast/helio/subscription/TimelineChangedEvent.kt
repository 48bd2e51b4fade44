package com.comcast.helio.subscription

/**
 * Carries a timeline change and its reason.
 *
 * @property eventTime The event time when this Event happened.
 * @property reason The reason of the timeline change.
 */
data class TimelineChangedEvent(val eventTime: HelioEventTime?, val reason: Int) : Event()
