package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdCreative
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import kotlinx.serialization.Serializable

/**
 * One entry of an avail's non-linear ads in MediaTailor's tracking response: its ads and their
 * tracking events (written from its callers).
 */
@Serializable
internal data class MediaTailorNonLinearAds(
    val nonLinearAdList: List<MediaTailorNonLinearAd> = emptyList(),
    val trackingEvents: List<TrackingEvent> = emptyList(),
) {
    /**
     * A frame ad is shown as a companion around the video: every ad of the entry has the static
     * image and its size that a companion ad needs.
     */
    val isFrameAd: Boolean
        get() = nonLinearAdList.isNotEmpty() && nonLinearAdList.all { it.isCompanion }

    private val tracking: List<Tracking>
        get() = trackingEvents.flatMap { it.parsedTracking }

    /**
     * The entry's first ad as a companion ad, with the entry's tracking events.
     */
    fun makeVmapCompanionAdData(): VmapCompanionAdData {
        val ad = nonLinearAdList.first()
        return VmapCompanionAdData(
            adId = ad.adId,
            adParameters = ad.adParameters,
            adSystem = ad.adSystem,
            adTitle = ad.adTitle,
            apiFramework = ad.apiFramework,
            clickThrough = ad.clickThrough,
            clickTracking = ad.clickTracking,
            clickTrackingId = ad.clickTrackingId,
            creativeId = ad.creativeId,
            creativeAdId = ad.creativeAdId,
            creativeSequence = ad.creativeSequence,
            duration = ad.duration.orEmpty(),
            durationInSeconds = ad.durationInSeconds.toFloat(),
            width = ad.width?.toIntOrNull() ?: 0,
            height = ad.height?.toIntOrNull() ?: 0,
            expandedWidth = ad.expandedWidth?.toIntOrNull(),
            expandedHeight = ad.expandedHeight?.toIntOrNull(),
            maintainAspectRatio = ad.maintainAspectRatio,
            scalable = ad.scalable,
            staticResource = ad.staticResource.orEmpty(),
            staticResourceCreativeType = ad.staticResourceCreativeType.orEmpty(),
            trackingEvents = tracking.toMutableList(),
        )
    }

    /**
     * The entry as a non-linear ad of the avail: its ads' static resources as creatives, its own
     * and the avail's tracking events; null when the entry has neither ads nor tracking events.
     */
    fun makeVmapNonLinearAdData(
        availId: String,
        adBreakTrackingEvents: List<MediaTailorAdBreakTrackingEvent>,
    ): VmapNonLinearAdData? {
        val trackingEvents = tracking + adBreakTrackingEvents.flatMap { it.vmapTrackingEvents }
        if (nonLinearAdList.isEmpty() && trackingEvents.isEmpty()) return null
        val ad = nonLinearAdList.firstOrNull()
        return VmapNonLinearAdData(
            adId = ad?.adId ?: availId,
            name = ad?.adTitle,
            system = ad?.adSystem,
            trackingEvents = trackingEvents.toMutableList(),
            creatives = nonLinearAdList.mapNotNull { nonLinearAd ->
                nonLinearAd.staticResource?.let {
                    VmapNonLinearAdCreative(
                        url = it,
                        type = nonLinearAd.staticResourceCreativeType,
                        width = nonLinearAd.width?.toIntOrNull(),
                        height = nonLinearAd.height?.toIntOrNull(),
                        clickUrl = nonLinearAd.clickThrough,
                    )
                }
            }.toMutableList(),
        )
    }
}

/**
 * A non-linear ad of MediaTailor's tracking response.
 */
@Serializable
internal data class MediaTailorNonLinearAd(
    val adId: String = "",
    val adParameters: String? = null,
    val adSystem: String? = null,
    val adTitle: String? = null,
    val apiFramework: String? = null,
    val clickThrough: String? = null,
    val clickTracking: String? = null,
    val clickTrackingId: String? = null,
    val creativeId: String? = null,
    val creativeAdId: String? = null,
    val creativeSequence: String? = null,
    val duration: String? = null,
    val durationInSeconds: Double = 0.0,
    val width: String? = null,
    val height: String? = null,
    val expandedWidth: String? = null,
    val expandedHeight: String? = null,
    val maintainAspectRatio: Boolean = false,
    val scalable: Boolean = false,
    val staticResource: String? = null,
    val staticResourceCreativeType: String? = null,
) {
    val isCompanion: Boolean
        get() = !staticResource.isNullOrEmpty() && (width?.toIntOrNull() ?: 0) > 0 && (height?.toIntOrNull() ?: 0) > 0
}
