/*
 * Suspendable task that runs the optional callback and then asks the dispatcher's network service
 * to send the ad break tracking event, passing the fixed value 10000L.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

internal class MediaTailorAdTrackingDispatcherImplReportAdBreakTrackingClosure(
    private val onReportAdBreakEvent: (() -> Unit)?,
    private val dispatcher: MediaTailorAdTrackingDispatcherImpl,
    private val adBreak: VmapAdBreak,
    private val trackingType: TrackingType,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Because the callback runs first, it has already fired if the network call later fails.
        onReportAdBreakEvent?.invoke()
        dispatcher.networkService.triggerAdBreakTrackingEvent(adBreak, trackingType, 10000L)
    }
}
