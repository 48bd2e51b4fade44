/*
 * Suspendable task that runs the optional callback and then sends a companion ad's quartile as a
 * companion tracking event through the dispatcher's network service, passing the fixed value
 * 10000L.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData

internal class MediaTailorAdTrackingDispatcherImplReportCompanionQuartileEventClosure1x1(
    private val onReportQuartileEvent: (() -> Unit)?,
    private val dispatcher: MediaTailorAdTrackingDispatcherImpl,
    private val ad: VmapCompanionAdData,
    private val trackingType: TrackingType,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Because the callback runs first, it has already fired if the network call later fails.
        onReportQuartileEvent?.invoke()
        dispatcher.networkService.triggerCompanionAdTrackingEvent(ad, trackingType, 10000L)
    }
}
