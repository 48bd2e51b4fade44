package com.sky.core.player.sdk.addon.mediaTailor

import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

/**
 * What the MediaTailor add-on is told by its analytics session listener (written from its callers):
 * a failed tracking request and the live preroll's breaks.
 */
internal interface MediaTailorAddonCallbackDelegate {
    fun onAdvertTrackingFailed(error: Throwable)
    fun onLivePrerollVmapAdBreaksReceived(livePreroll: List<VmapAdBreak>)
}
