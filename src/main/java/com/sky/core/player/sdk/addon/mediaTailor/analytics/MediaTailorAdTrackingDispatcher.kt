/*
 * Defines the operations for reporting ad tracking: beacons for ad breaks, linear ads, non-linear
 * ads and companion breaks, each keyed by a TrackingType, plus quartile progress for linear and
 * companion ads. Break, ad and quartile reports take an optional callback that defaults to null,
 * so callers may omit it, while the non-linear and companion break reports take none. The
 * extension below turns a Quartile into the TrackingType that the tracking calls expect.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData

internal interface MediaTailorAdTrackingDispatcher {
    fun addCacheObserver(observer: TrackingCacheObserver)

    fun reportAdBreakTracking(
        adBreak: VmapAdBreak,
        trackingType: TrackingType,
        onReportAdBreakEvent: (() -> Unit)? = null,
    )

    fun reportAdTracking(
        ad: VastAdData,
        trackingType: TrackingType,
        onReportAdEvent: (() -> Unit)? = null,
    )

    fun reportNonLinearAdTracking(
        nonLinearAd: VmapNonLinearAdData,
        trackingType: TrackingType,
    )

    fun reportCompanionAdTracking(
        companionAdBreak: VmapCompanionAdBreakData,
        trackingType: TrackingType,
    )

    fun reportQuartileEvent(
        quartile: Quartile,
        ad: VastAdData,
        onReportQuartileEvent: (() -> Unit)? = null,
    )

    fun reportCompanionQuartileEvent(
        quartile: Quartile,
        ad: VmapCompanionAdData,
        onReportQuartileEvent: (() -> Unit)? = null,
    )

    /**
     * Takes the ad breaks to check against when sending events that are still queued.
     */
    fun dispatchQueuedEventsIfNeeded(adBreaks: Collection<VmapAdBreak>)
}

// Maps a quartile to its tracking type; quartiles without one yield null.
fun Quartile.trackingTypeForQuartile(): TrackingType? =
    when (this) {
        // For example, MID_POINT yields TrackingType.MID_POINT.
        Quartile.FIRST_QUARTILE -> TrackingType.FIRST_QUARTILE
        Quartile.MID_POINT -> TrackingType.MID_POINT
        Quartile.THIRD_QUARTILE -> TrackingType.THIRD_QUARTILE
        else -> null
    }
