package com.comcast.helio.subscription

/**
 * Represents an event that have been triggered when a seek operation occurs.
 */
data class SeekEvent(
    val state: State,
    val eventTime: HelioEventTime? = null
) : Event() {

    /**
     * A seek is reported twice: once as STARTED, then as PROCESSED.
     */
    enum class State {
        STARTED,
        PROCESSED
    }
}
