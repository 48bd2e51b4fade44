package analytics

/**
 * An analytics event the player fires (ad start, ad pod start/end, ...): its [name] and
 * [attributes] are what the dispatcher logs.
 */
abstract class AnalyticsEvent : AnalyticsMetadata()
