/*
 * Lets each event through at most once: an event is compared with those already accepted, and only
 * unmatched ones reach the wrapped filter, which must also accept before the event is recorded.
 */
package app.filter

import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event

// Passes an event on to the decorator only if no equal event was accepted before.
class DuplicateEventFilter(val decorator: EventFilter) : EventFilter() {
    val seenEvents = ArrayList<Event>()

    override fun accept(eventName: String, event: Event): Boolean {
        // eventName is not compared, so equal events reported under different names count as
        // duplicates.
        val result = seenEvents.filter {
            it.eventType == event.eventType &&
                    it.eventId == event.eventId &&
                    it.kvp == event.kvp &&
                    it.eventType.getMetric() == event.eventType.getMetric() &&
                    it.payloadType == event.payloadType &&
                    it.tags == event.tags
        }
        // A match short-circuits, so the wrapped filter is never called for a duplicate.
        if (result.isEmpty() && decorator.accept(eventName, event)) {
            seenEvents.add(event)
            return true
        }
        return false
    }
}
