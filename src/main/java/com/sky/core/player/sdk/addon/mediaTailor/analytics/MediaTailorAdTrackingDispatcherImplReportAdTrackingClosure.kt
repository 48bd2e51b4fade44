/*
 * Suspendable task that runs the optional callback and then asks the dispatcher's network service
 * to send the linear ad tracking event, passing the fixed value 10000L.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData

internal class MediaTailorAdTrackingDispatcherImplReportAdTrackingClosure(
    private val onReportAdEvent: (() -> Unit)?,
    private val dispatcher: MediaTailorAdTrackingDispatcherImpl,
    private val ad: VastAdData,
    private val trackingType: TrackingType,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Because the callback runs first, it has already fired if the network call later fails.
        onReportAdEvent?.invoke()
        dispatcher.networkService.triggerAdTrackingEvent(ad, trackingType, 10000L)
    }
}
