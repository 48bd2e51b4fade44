/*
 * Callback interface with no state of its own. The last two methods match
 * MediaTailorAddonCallbackDelegate's two methods in name and parameter types. The break and ad
 * callbacks carry VMAP and VAST types, while the quartile callbacks carry the common ad types.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData

/**
 * Told by a MediaTailor analytics session what its tracking data says: the ad breaks, the ads
 * that start and end, the quartiles to report and the failures.
 */
internal interface MediaTailorAnalyticsSessionListener {
    /**
     * The three collections arrive in one call together with the source of the breaks, the same
     * shape as MediaTailorAdRepositoryListener's callback.
     */
    fun adBreakListDidChange(
        vmapAdBreaks: Collection<VmapAdBreak>,
        vmapNonLinearAdData: Collection<VmapNonLinearAdData>,
        vmapCompanionAdBreakData: Collection<VmapCompanionAdBreakData>,
        adBreakSource: SSAIAdBreakSource
    )

    fun notifySSAISessionReleased()

    fun onAdvertBreakStart(adBreak: VmapAdBreak)

    fun onAdvertBreakEnd(adBreak: VmapAdBreak)

    /**
     * The ad callbacks also carry the break that holds the ad.
     */
    fun onAdvertStart(advert: VastAdData, adBreak: VmapAdBreak)

    fun onAdvertEnd(advert: VastAdData, adBreak: VmapAdBreak)

    fun onReportAdBreakStart(adBreak: VmapAdBreak)

    fun onReportAdvertStart(advert: VastAdData, adBreak: VmapAdBreak)

    /**
     * Takes the common AdData and AdBreakData, not the VAST and VMAP types the other ad callbacks
     * use.
     */
    fun onReportQuartileReached(quartile: Quartile, adData: AdData, adBreakData: AdBreakData)

    fun onReportCompanionQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    )

    /**
     * Takes a CommonPlayerError, while onAdvertTrackingFailed accepts any Throwable.
     */
    fun sessionWillRetry(error: CommonPlayerError)

    fun onAdvertTrackingFailed(error: Throwable)

    fun onLivePrerollVmapAdBreaksReceived(livePrerollAdBreaks: List<VmapAdBreak>)
}
