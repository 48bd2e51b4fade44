package com.sky.core.player.addon.common.metadata

/**
 * A tracking beacon of an ad or ad break: the [url] to call when [eventType] happens.
 */
data class Tracking(
    var url: String? = null,
    var eventType: TrackingType = TrackingType.UNKNOWN
)
