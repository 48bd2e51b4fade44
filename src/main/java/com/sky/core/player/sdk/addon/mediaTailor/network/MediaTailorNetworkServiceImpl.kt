/*
 * Implements the MediaTailor service by sending requests through NetworkApi and decoding the
 * response text with the shared JSON parser from ResourcePool. The five tracking methods pass
 * their arguments unchanged to FreewheelTrackingInteractor. Bootstrap requests take their method,
 * params and headers from MediaTailorBootstrapParameters. Tracking requests are plain GETs whose
 * query string is assembled with Ktor's URLBuilder. Decoding errors from the parser are not caught
 * here and reach the caller.
 */
package com.sky.core.player.sdk.addon.mediaTailor.network

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.addon.common.util.ResourcePool
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelTrackingInteractor
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorTrackingResponse
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapParameters
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapResponse
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import com.sky.core.player.sdk.addon.networkLayer.Request
import io.ktor.http.URLBuilder

/**
 *  MediaTailor Service Class to call Bootstrap API
 */
internal class MediaTailorNetworkServiceImpl(
    private val networkApi: NetworkApi,
    private val freewheelTracking: FreewheelTrackingInteractor,
) : MediaTailorNetworkService {
    override suspend fun getBootstrapResponse(
        bootstrapUrl: String,
        bootstrapParams: MediaTailorBootstrapParameters,
        disablePreInit: Boolean,
    ): MediaTailorBootstrapResponse {
        // Built separately from bootstrapParams.headers and added to a copy of them, so the
        // disablePreInit flag never alters the caller's header map.
        val headers = mutableMapOf<String, String>()
        // The header is added only when the flag is true; when it is false no key is sent at all,
        // rather than the value "false".
        if (disablePreInit) {
            headers["disablePreInit"] = "true"
        }
        // Map plus lets the right-hand map win, so if bootstrapParams.headers already holds a
        // disablePreInit key, the value set above replaces it.
        val results =
            networkApi
                .call(
                    Request(
                        bootstrapUrl,
                        bootstrapParams.requestMethod,
                        bootstrapParams.requestParams,
                        bootstrapParams.headers + headers,
                    )
                )
        // The raw body must match MediaTailorBootstrapResponse's serializer, otherwise
        // decodeFromString throws.
        return ResourcePool.jsonParser().decodeFromString(MediaTailorBootstrapResponse.serializer(), results.response)
    }

    override suspend fun getTrackingResponse(
        analyticsUrl: String,
        queryParameters: Map<String, String>?,
        encodedQueryParameters: Map<String, String>?,
    ): MediaTailorTrackingResponse {
        // Values set through parameters are percent-encoded by URLBuilder when the string is
        // built, and setting a key replaces any value already present in analyticsUrl for that
        // key.
        val fullUrl = URLBuilder(analyticsUrl).apply {
            queryParameters?.forEach { (key, value) ->
                parameters[key] = value
            }
            // Values set through encodedParameters are written as given, so a value like a%20b
            // stays a%20b instead of becoming a%2520b.
            encodedQueryParameters?.forEach { (key, value) ->
                encodedParameters[key] = value
            }
        }.buildString()
        val results =
            networkApi
                .call(
                    Request.get(
                        fullUrl,
                    )
                )
        // The GET response body is decoded the same way as the bootstrap response and fails the
        // same way on a mismatched body.
        return ResourcePool.jsonParser().decodeFromString(MediaTailorTrackingResponse.serializer(), results.response)
    }

    /**
     * The tracking methods add no logic of their own: the ad data, tracking type and timeout go
     * straight to the Freewheel interactor.
     */
    override suspend fun triggerAdTrackingEvent(
        ad: VastAdData,
        trackingType: TrackingType,
        timeout: Long,
    ) {
        freewheelTracking.triggerAdTrackingEvent(ad, trackingType, timeout)
    }

    override suspend fun triggerCompanionAdTrackingEvent(
        ad: VmapCompanionAdData,
        trackingType: TrackingType,
        timeout: Long,
    ) {
        freewheelTracking.triggerCompanionAdTrackingEvent(ad, trackingType, timeout)
    }

    override suspend fun triggerAdBreakTrackingEvent(
        adBreak: VmapAdBreak,
        trackingType: TrackingType,
        timeout: Long,
    ) {
        freewheelTracking.triggerAdBreakTrackingEvent(adBreak, trackingType, timeout)
    }

    override suspend fun triggerCompanionAdBreakTrackingEvent(
        ad: VmapCompanionAdBreakData,
        trackingType: TrackingType,
        timeout: Long,
    ) {
        freewheelTracking.triggerCompanionAdBreakTrackingEvent(ad, trackingType, timeout)
    }

    override suspend fun triggerNonLinearAdTrackingEvent(
        ad: VmapNonLinearAdData,
        trackingType: TrackingType,
        timeout: Long,
    ) {
        freewheelTracking.triggerNonLinearAdTrackingEvent(ad, trackingType, timeout)
    }
}
