package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.data.AdvertisingViews
import com.sky.core.player.addon.common.data.CommonEventData
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse

/**
 * Extends AdListener, so ad callbacks and addon-manager requests reach the same object.
 */
interface AddonManagerDelegate : AdListener {
    /**
     * May return null; callers must handle having no advertising views.
     */
    fun provideAdvertisingViews(): AdvertisingViews?
    fun performAction(action: AddonManagerAction)
    fun onEventBoundaryError()
    /**
     * The event data may be null, and whether it is an event boundary is passed separately.
     */
    fun onBoundaryEventDetected(boundaryEvent: CommonEventData?, isEventBoundary: Boolean)
    fun notifyWarning(code: String, message: String)
    fun onVamSuccess(vamSuccess: VideoAdsConfigurationResponse)
    fun onVamError(vamError: AdBreakRequestError)
    fun onAddonError(throwable: Throwable)
    fun onSSAISessionReleased()
    /**
     * A companion ad's quartile whose beacon was reported; no implementer takes it, so it does nothing
     * by default (written from its caller).
     */
    fun onReportCompanionAdQuartileReached(quartile: Quartile, adData: CompanionAdData, adBreak: CompanionAdBreakData) {}
    /**
     * didFetchException is nullable, so a failover code can be reported without any fetch
     * exception text.
     */
    fun onAdFailoverReason(code: String, didFetchException: String?)

    // Passes the holder's ad breaks on to onAdBreakDataReceived(List) only when it carries linear or
    // non-linear ads
    fun onAdBreakDataReceived(
        adBreakDataHolder: AdBreakDataHolder,
        adBreakSource: SSAIAdBreakSource = SSAIAdBreakSource.MEDIA_TAILOR_TRACKING
    ) {
        adBreakDataHolder
            .takeIf { it.nonLinearAds.isNotEmpty() || it.adBreaks.isNotEmpty() }
            ?.let { onAdBreakDataReceived(it.adBreaks) }
    }
}
