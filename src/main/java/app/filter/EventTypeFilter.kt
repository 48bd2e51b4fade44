/*
 * Serves as the front stage of a chain whose next stage must be a duplicate filter, so events
 * rejected here by name never reach it and are never recorded as seen.
 */
package app.filter

import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Event

// Checks the event name against the allow and restrict lists of its payload type;
// events of any other payload type are rejected.
class EventTypeFilter(
    val restrictedEventTypes: List<String>,
    val allowedEventTypes: List<String>,
    val restrictedMetricTypes: List<String>,
    val allowedMetricTypes: List<String>,
    decorator: DuplicateEventFilter
) : EventFilter() {
    val decorator: EventFilter = decorator

    override fun accept(eventName: String, event: Event): Boolean {
        when (event.payloadType) {
            Event.PayloadType.PAYLOAD_TYPE_EVENT -> {
                // A "*" entry allows any name, but the restrict list still wins: with allowed
                // ["*"] and restricted ["x"], "x" is rejected and "y" passes.
                if ((!allowedEventTypes.contains(eventName) && !allowedEventTypes.contains("*")) ||
                    restrictedEventTypes.contains(eventName)
                ) {
                    return false
                }
            }
            Event.PayloadType.PAYLOAD_TYPE_METRIC -> {
                if ((!allowedMetricTypes.contains(eventName) && !allowedMetricTypes.contains("*")) ||
                    restrictedMetricTypes.contains(eventName)
                ) {
                    return false
                }
            }
            else -> return false
        }

        return decorator.accept(eventName, event)
    }
}
