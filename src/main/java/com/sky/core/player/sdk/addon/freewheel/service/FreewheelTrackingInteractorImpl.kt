/*
 * Sends HTTP GET tracking beacons for the tracking entries attached to ads, ad breaks, non-linear
 * ads and companion ads. Each trigger method keeps only the entries of the requested type that are
 * not yet activated and have a URL. It then sends those entries concurrently and returns once
 * every request has finished. Each entry is marked activated before its request, so a later
 * trigger of the same type skips it even if the request failed.
 */
package com.sky.core.player.sdk.addon.freewheel.service

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.isActivated
import com.sky.core.player.sdk.addon.mediaTailor.analytics.setActivated
import com.sky.core.player.sdk.addon.networkLayer.HttpMethod
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import com.sky.core.player.sdk.addon.networkLayer.Request
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class FreewheelTrackingInteractorImpl(
    private val networkApi: NetworkApi,
    private val deviceContext: DeviceContext,
    private val logger: NativeLogger
) : FreewheelTrackingInteractor {

    /**
     * Keeps an entry only if its type matches, it is not activated, and its URL is neither null
     * nor empty; the non-null assertion on the URL in the single-entry track relies on this
     * filter.
     */
    private fun shouldTrackEventOn(trackingType: TrackingType, it: Tracking) =
        it.eventType == trackingType &&
                !it.isActivated() &&
                !it.url.isNullOrEmpty()

    private suspend fun track(trackingList: List<Tracking>, timeout: Long) {
        // supervisorScope returns only after all launched children finish, and one child's failure
        // does not cancel its siblings; an empty list returns at once.
        supervisorScope {
            trackingList.forEach {
                launch { track(it, timeout) }
            }
        }
    }

    private suspend fun track(tracking: Tracking, timeout: Long) {
        // Set before the call, so a failed or cancelled request is not sent again by a later
        // trigger.
        tracking.setActivated(true)
        try {
            networkApi.call(
                Request(
                    tracking.url!!,
                    HttpMethod.Get,
                    headers = mapOf("User-Agent" to deviceContext.userAgent),
                    customTimeout = timeout,
                )
            )
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine can still be cancelled; any other error is
            // logged as a warning and not rethrown.
            if (throwable is CancellationException) {
                throw throwable
            }
            logger.warn("${tracking.eventType} tracking call failed: ${throwable.message} (${tracking.url})")
        }
    }

    override suspend fun triggerAdTrackingEvent(ad: VastAdData, trackingType: TrackingType, timeout: Long) {
        track(ad.trackingEvents.filter { shouldTrackEventOn(trackingType, it) }, timeout)
    }

    override suspend fun triggerAdBreakTrackingEvent(adBreak: VmapAdBreak, trackingType: TrackingType, timeout: Long) {
        track(adBreak.trackingEvents.filter { shouldTrackEventOn(trackingType, it) }, timeout)
    }

    override suspend fun triggerNonLinearAdTrackingEvent(ad: VmapNonLinearAdData, trackingType: TrackingType, timeout: Long) {
        track(ad.trackingEvents.filter { shouldTrackEventOn(trackingType, it) }, timeout)
    }

    override suspend fun triggerCompanionAdBreakTrackingEvent(adBreak: VmapCompanionAdBreakData, trackingType: TrackingType, timeout: Long) {
        track(adBreak.trackingEvents.filter { shouldTrackEventOn(trackingType, it) }, timeout)
    }

    /**
     * Uses the same filter-then-send pattern as the other triggers; only the source of the
     * tracking list differs.
     */
    override suspend fun triggerCompanionAdTrackingEvent(ad: VmapCompanionAdData, trackingType: TrackingType, timeout: Long) {
        track(ad.trackingEvents.filter { shouldTrackEventOn(trackingType, it) }, timeout)

    }
}
