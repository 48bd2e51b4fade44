package ad.events

import analytics.AnalyticsEvent

/**
 * Sealed parent of the linear ad pod start and end analytics events.
 */
sealed class AdPodEvent : AnalyticsEvent() {

}
