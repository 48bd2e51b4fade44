/*
 * Fetches ad responses over the network and forwards every tracking call to a separate tracking
 * interactor. Its three collaborators are resolved lazily from the Kodein container in args, so
 * each is looked up on first use rather than at construction. getAds sends a GET to the request
 * URL with the device's user agent and returns the response body as a string. The five trigger
 * methods add no logic of their own.
 */
package com.sky.core.player.sdk.addon.freewheel.service

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.FreewheelRequestParams
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import com.sky.core.player.sdk.addon.networkLayer.Request
import org.kodein.di.instance

internal class FreewheelInteractorImpl(args: FreewheelInteractorArgs) : FreewheelInteractor {
    private val networkApi: NetworkApi by args.kodein.instance()
    private val deviceContext: DeviceContext by args.kodein.instance()
    /**
     * Target for all five trigger methods below, which pass their arguments through unchanged, the
     * timeout included.
     */
    private val trackingInteractor: FreewheelTrackingInteractor by args.kodein.instance()

    override suspend fun getAds(freewheelRequestParams: FreewheelRequestParams): String {
        // Only the User-Agent header is sent, and the URL is used exactly as the params hold it,
        // with nothing appended here.
        val request = Request.get(
            url = freewheelRequestParams.requestUrl,
            headers = mapOf("User-Agent" to deviceContext.userAgent),
        )
        // Returns the response text as is; any failure from call reaches the caller, since nothing
        // is caught here.
        return networkApi.call(request).response
    }

    override suspend fun triggerAdBreakTrackingEvent(adBreak: VmapAdBreak, trackingType: TrackingType, timeout: Long) {
        trackingInteractor.triggerAdBreakTrackingEvent(adBreak, trackingType, timeout)
    }

    override suspend fun triggerAdTrackingEvent(ad: VastAdData, trackingType: TrackingType, timeout: Long) {
        trackingInteractor.triggerAdTrackingEvent(ad, trackingType, timeout)
    }

    override suspend fun triggerCompanionAdBreakTrackingEvent(
        adBreak: VmapCompanionAdBreakData,
        trackingType: TrackingType,
        timeout: Long
    ) {
        trackingInteractor.triggerCompanionAdBreakTrackingEvent(adBreak, trackingType, timeout)
    }

    override suspend fun triggerCompanionAdTrackingEvent(
        ad: VmapCompanionAdData,
        trackingType: TrackingType,
        timeout: Long
    ) {
        trackingInteractor.triggerCompanionAdTrackingEvent(ad, trackingType, timeout)
    }

    override suspend fun triggerNonLinearAdTrackingEvent(
        ad: VmapNonLinearAdData,
        trackingType: TrackingType,
        timeout: Long
    ) {
        trackingInteractor.triggerNonLinearAdTrackingEvent(ad, trackingType, timeout)
    }
}
