package vod.ads.events

import analytics.AnalyticsEvent

/**
 * Base of the VOD ad analytics events (ad start, ad pod events): each gives its [eventName] and its
 * properties ([toMap]), which the dispatcher reads as the event's name and attributes.
 */
abstract class VodAdEvent : AnalyticsEvent() {

    abstract val eventName: String

    abstract fun toMap(): Map<String, String>

    override val name: String
        get() = eventName

    override val attributes: Map<String, String>
        get() = toMap()
}
