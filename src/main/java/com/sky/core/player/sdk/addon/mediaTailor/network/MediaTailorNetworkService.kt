/*
 * Declares the suspend network calls the MediaTailor addon relies on: fetching and decoding a
 * bootstrap response, fetching a tracking response from an analytics URL with optional query
 * parameters, and firing tracking beacons for five kinds of ad data. Each beacon call takes a
 * tracking type and a timeout.
 */
package com.sky.core.player.sdk.addon.mediaTailor.network

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorTrackingResponse
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapParameters
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapResponse

/**
 *  API interface for Service
 */
internal interface MediaTailorNetworkService {
    /**
     * disablePreInit is sent as an extra request header, and bootstrapParams is left unchanged.
     */
    suspend fun getBootstrapResponse(
        bootstrapUrl: String,
        bootstrapParams: MediaTailorBootstrapParameters,
        disablePreInit: Boolean,
    ): MediaTailorBootstrapResponse

    /**
     * queryParameters are encoded by the implementation, while encodedQueryParameters are appended
     * exactly as given; null for either means nothing is added.
     */
    suspend fun getTrackingResponse(analyticsUrl: String, queryParameters: Map<String, String>? = null, encodedQueryParameters: Map<String, String>? = null): MediaTailorTrackingResponse

    suspend fun triggerAdTrackingEvent(
        ad: VastAdData,
        trackingType: TrackingType,
        timeout: Long,
    )

    suspend fun triggerCompanionAdTrackingEvent(
        ad: VmapCompanionAdData,
        trackingType: TrackingType,
        timeout: Long,
    )

    suspend fun triggerAdBreakTrackingEvent(
        adBreak: VmapAdBreak,
        trackingType: TrackingType,
        timeout: Long,
    )

    suspend fun triggerCompanionAdBreakTrackingEvent(
        ad: VmapCompanionAdBreakData,
        trackingType: TrackingType,
        timeout: Long,
    )

    suspend fun triggerNonLinearAdTrackingEvent(
        ad: VmapNonLinearAdData,
        trackingType: TrackingType,
        timeout: Long,
    )
}
