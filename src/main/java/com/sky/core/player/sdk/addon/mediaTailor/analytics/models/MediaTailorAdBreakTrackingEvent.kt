package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.TrackingType
import kotlinx.serialization.Serializable

/**
 * An avail-level tracking event of MediaTailor's tracking response (breakStart, breakEnd), written
 * from its callers.
 */
@Serializable
internal data class MediaTailorAdBreakTrackingEvent(
    val beaconUrls: List<String> = emptyList(),
    val eventType: String,
) {
    /**
     * One tracking entry per beacon URL, of the event's type.
     */
    val vmapTrackingEvents: List<Tracking>
        get() = beaconUrls.map { Tracking(it, TrackingType.getTrackingType(eventType)) }
}
