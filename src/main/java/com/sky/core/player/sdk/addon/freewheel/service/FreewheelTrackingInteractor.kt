/*
 * Contract for firing the tracking events of ad breaks, linear ads, companion breaks, companion
 * ads and non-linear ads, with one suspend method per kind. Each takes the TrackingType to fire
 * and a Long timeout.
 */
package com.sky.core.player.sdk.addon.freewheel.service

import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData

internal interface FreewheelTrackingInteractor {
    /**
     * As suspend functions these must be called from a coroutine, and the timeout is given per
     * call rather than set once.
     */
    suspend fun triggerAdBreakTrackingEvent(adBreak: VmapAdBreak, trackingType: TrackingType, timeout: Long)
    suspend fun triggerAdTrackingEvent(ad: VastAdData, trackingType: TrackingType, timeout: Long)
    suspend fun triggerCompanionAdBreakTrackingEvent(adBreak: VmapCompanionAdBreakData, trackingType: TrackingType, timeout: Long)
    suspend fun triggerCompanionAdTrackingEvent(ad: VmapCompanionAdData, trackingType: TrackingType, timeout: Long)
    suspend fun triggerNonLinearAdTrackingEvent(ad: VmapNonLinearAdData, trackingType: TrackingType, timeout: Long)
}
