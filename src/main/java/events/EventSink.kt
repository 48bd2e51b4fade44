package events

import app.event.EventRecord

/**
 * Receives the events the sign-in polling produces (authentication completed, conversion).
 */
fun interface EventSink {
    fun emit(event: EventRecord)
}
