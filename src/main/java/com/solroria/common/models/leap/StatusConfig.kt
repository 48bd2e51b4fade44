/*
 * Holds optional message, image and URL strings for each event status: embargo, upcoming,
 * scheduled, expired, undefined and unauthenticated.
 */
package com.solroria.common.models.leap

/**
 * Every property is a mutable, nullable String that defaults to null, so an empty constructor call
 * is valid and readers must null-check each one; postEventMessage has no matching image or URL.
 */
data class StatusConfig(
    var embargoEventMessage: String? = null,
    var embargoEventImage: String? = null,
    var embargoEventUrl: String? = null,
    var upcomingEventImage: String? = null,
    var upcomingEventUrl: String? = null,
    var upcomingEventMessage: String? = null,
    var scheduledEventImage: String? = null,
    var scheduledEventMessage: String? = null,
    var expiredEventImage: String? = null,
    var expiredEventMessage: String? = null,
    var postEventMessage: String? = null,
    var undefinedEventImage: String? = null,
    var undefinedEventMessage: String? = null,
    var unauthenticatedEventMessage: String? = null,
    var unauthenticatedEventImage: String? = null,
    var scheduledEvenUrl: String? = null,
    var expiredEventUrl: String? = null,
    var undefinedEventUrl: String? = null,
    var unauthenticatedEventUrl: String? = null
)
