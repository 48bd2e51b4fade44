/*
 * Models one ad tracking event read with kotlinx.serialization and derives its tracking type and
 * beacon entries when constructed.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.TrackingType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TrackingEvent(
    val beaconUrls: List<String> = emptyList(),
    val duration: String? = null,
    val durationInSeconds: Double? = null,
    val eventId: String? = null,
    val eventType: String,
    val startTime: String? = null,
    val startTimeInSeconds: Double? = null
) {
    /**
     * Computed from eventType at construction and left out of serialization, so it is never read
     * from input.
     */
    @Transient
    val trackingType: TrackingType = TrackingType.getTrackingType(eventType)

    /**
     * One Tracking per beacon URL, all with this event's type; empty beaconUrls gives an empty
     * list.
     */
    @Transient
    val parsedTracking: List<Tracking> = beaconUrls.map { Tracking(it, trackingType) }
}
