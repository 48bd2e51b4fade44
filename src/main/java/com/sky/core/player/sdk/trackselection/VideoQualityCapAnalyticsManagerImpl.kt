/*
 * Turns video quality cap changes into VideoQualityCapEvent values and forwards them to the
 * AddonManager. onCapApplied compares the previous and new MaximumVideoQuality. onCapRequested
 * reports each request together with its CapOrigin.
 */
package com.sky.core.player.sdk.trackselection

import com.sky.core.player.addon.common.VideoQualityCapEvent
import com.sky.core.player.sdk.addon.AddonManager
import logging.Logger

internal class VideoQualityCapAnalyticsManagerImpl(
    private val addonManager: AddonManager
) : VideoQualityCapAnalyticsManager {
    private companion object {
        private val TAG: String = VideoQualityCapAnalyticsManager::class.java.simpleName
    }

    override fun onCapApplied(oldQuality: MaximumVideoQuality?, new: MaximumVideoQuality) {
        // Bitrate and resolution are checked separately, so one call can emit zero, one or two
        // events. A null oldQuality counts as a change whenever the new cap is non-null.
        if (oldQuality?.maxBitrate != new.maxBitrate) {
            val capValue =
                new.maxBitrate?.second.toEventValue()
            val capReason =
                (new.maxBitrate ?: oldQuality?.maxBitrate)?.first?.toEventReason() ?: "Unknown"
            val capEvent = VideoQualityCapEvent(capValue, capReason)
            Logger.d(TAG) { "Bitrate cap applied: $capEvent" }
            addonManager.onVideoQualityCapApplied(capEvent)
        }
        if (oldQuality?.maxResolution != new.maxResolution) {
            val capValue =
                new.maxResolution?.second.toEventValue()
            val capReason =
                (new.maxResolution ?: oldQuality?.maxResolution)?.first?.toEventReason() ?: "Unknown"
            val capEvent = VideoQualityCapEvent(capValue, capReason)
            Logger.d(TAG) { "Resolution cap applied: $capEvent" }
            addonManager.onVideoQualityCapApplied(capEvent)
        }
    }

    override fun onCapRequested(cap: InternalQualityCap?, origin: CapOrigin) {
        // Unlike onCapApplied, this emits an event on every call, including when cap is null.
        val capValue = cap.toEventValue()
        val capReason = origin.toEventReason()
        val capEvent = VideoQualityCapEvent(capValue, capReason)
        Logger.d(TAG) { "Video quality cap requested: $capEvent" }
        addonManager.onVideoQualityCapRequested(capEvent)
    }
}
