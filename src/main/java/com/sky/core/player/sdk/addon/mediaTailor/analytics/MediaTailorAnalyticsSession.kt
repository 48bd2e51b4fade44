/*
 * Declares the contract for a playback ad analytics session. Callers register listeners, feed it
 * the playback position and retry errors, push avail data through update or ask for a refresh, and
 * forward non-linear and companion ad lifecycle events. They finally tear it down with
 * destroySession. The session also receives ad quartile callbacks, since it extends
 * AdQuartileListener.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNonLinearAvail

internal interface MediaTailorAnalyticsSession : AdQuartileListener {
    fun addListener(listener: MediaTailorAnalyticsSessionListener)
    fun removeListener(listener: MediaTailorAnalyticsSessionListener)
    fun currentPositionUpdated(positionMs: Long)
    fun sessionWillRetry(error: CommonPlayerError)
    /**
     * rangeInMilliseconds defaults to null; because this is suspend, it can only be called from a
     * coroutine or another suspend function.
     */
    suspend fun refresh(rangeInMilliseconds: ClosedRange<Long>? = null)
    fun destroySession()

    fun nonLinearAdShown(nonLinearAdData: NonLinearAdData)
    fun nonLinearAdStarted(nonLinearAdData: NonLinearAdData)
    fun nonLinearAdEnded(nonLinearAdData: NonLinearAdData)

    fun companionAdBreakShown(compantionAdBreak: CompanionAdBreakData)
    fun companionAdBreakStarted(compantionAdBreak: CompanionAdBreakData)
    fun companionAdBreakEnded(compantionAdBreak: CompanionAdBreakData)

    /**
     * Only rangeInMilliseconds and sessionId have null defaults, so the four flags and
     * adBreakSource must be passed on every call.
     */
    fun update(
        mediaTailorAvails: List<MediaTailorAvail>,
        nonLinearData: List<MediaTailorNonLinearAvail>,
        rangeInMilliseconds: ClosedRange<Long>? = null,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        disablePreInit: Boolean,
        adBreakSource: SSAIAdBreakSource,
        sessionId: String? = null
    )
}
