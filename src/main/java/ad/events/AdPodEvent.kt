package ad.events

import analytics.AnalyticsEvent

/**
 * Sealed parent of the linear ad pod start and end analytics events.
 */
sealed class AdPodEvent : AnalyticsEvent() {

    /** The pod's properties, each key always present. */
    abstract fun getParams(): HashMap<String, String>

    override val attributes: Map<String, String>
        get() = getParams()
}
