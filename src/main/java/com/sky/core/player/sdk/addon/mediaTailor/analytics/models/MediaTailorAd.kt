package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import kotlinx.serialization.Serializable
import kotlin.time.Duration.Companion.seconds

/**
 * A linear ad of an avail in MediaTailor's client-side tracking response (written from its callers).
 */
@Serializable
internal data class MediaTailorAd(
    val adId: String,
    val adTitle: String? = null,
    val adSystem: String? = null,
    val creativeId: String? = null,
    val vastAdId: String? = null,
    val duration: String? = null,
    val durationInSeconds: Double = 0.0,
    val startTime: String? = null,
    val startTimeInSeconds: Double = 0.0,
    val trackingEvents: List<TrackingEvent> = emptyList(),
    val companionAds: List<CompanionAd> = emptyList(),
) {
    /**
     * The ad as the SDK's VAST ad: its beacons by event type, its duration in milliseconds, its
     * position in the avail; with vastIdOverride the VAST ad id (when the response has one) names it.
     */
    fun makeVastAd(position: AdPosition, platformName: String, vastIdOverride: Boolean): VastAdData =
        VastAdData(
            adId = vastAdId?.takeIf { vastIdOverride && it.isNotEmpty() } ?: adId,
            trackingEvents = trackingEvents.flatMap { it.parsedTracking }.toMutableList(),
            name = adTitle,
            system = adSystem,
            duration = durationInSeconds.seconds.inWholeMilliseconds,
            positionWithinAdBreak = position,
            creativeId = creativeId,
            branelioData = companionAds.firstNotNullOfOrNull { it.branelioData(platformName) },
        )
}
