/*
 * Declares the one check that chained filters implement and forward to each other.
 */
package app.filter

import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event

abstract class EventFilter {
    abstract fun accept(eventName: String, event: Event): Boolean
}
