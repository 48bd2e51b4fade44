/*
 * Keys for tracking events already cached, one kind per event source: a break event by identifier
 * and type, an ad event by id and type, or a quartile by ad id; data-class equality lets equal
 * keys match.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.metadata.TrackingType

internal sealed class MediaTailorCachedTrackingEvent {
    data class AdBreakEvent(val identifier: String, val trackingType: TrackingType) : MediaTailorCachedTrackingEvent()
    data class AdEvent(val id: String, val trackingType: TrackingType) : MediaTailorCachedTrackingEvent()
    data class QuartileEvent(val adId: String, val quartile: Quartile) : MediaTailorCachedTrackingEvent()
}
