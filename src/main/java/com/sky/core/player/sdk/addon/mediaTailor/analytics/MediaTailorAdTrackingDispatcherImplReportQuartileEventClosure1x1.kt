/*
 * Suspendable task that runs the optional callback and then sends an ad's quartile through the
 * same network call used for ad tracking. Only the captured tracking type sets it apart.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData

internal class MediaTailorAdTrackingDispatcherImplReportQuartileEventClosure1x1(
    private val onReportQuartileEvent: (() -> Unit)?,
    private val dispatcher: MediaTailorAdTrackingDispatcherImpl,
    private val ad: VastAdData,
    private val trackingType: TrackingType,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Because the callback runs first, it has already fired if the network call later fails.
        onReportQuartileEvent?.invoke()
        dispatcher.networkService.triggerAdTrackingEvent(ad, trackingType, 10000L)
    }
}
