/*
 * Declares the contract for a MediaTailor advert session. startSession suspends while the session
 * starts from a bootstrap URL and returns a String. The other calls feed in manifest avails,
 * playback position, tracking refreshes and companion and non-linear ad events, and destroySession
 * ends the session. The interface also inherits AdQuartileListener, so one object takes both kinds
 * of callback.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon.mediaTailor

import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail

interface MediaTailorAdvertService : AdQuartileListener {
    suspend fun startSession(bootstrapUrl: String): String
    fun updateUsingManifestAds(avails: List<MediaTailorAvail>)
    /**
     * seekTimeInMS defaults to null, so callers can refresh without a seek range; when one is
     * given it is a closed range of milliseconds, inclusive at both ends.
     */
    fun refreshTracking(
        seekTimeInMS: ClosedRange<Long>? = null,
    )
    fun currentPositionUpdated(timeInMs: Long)
    fun destroySession(didUserStartNewAsset: Boolean)
    fun sessionWillRetry(error: CommonPlayerError)
    fun companionAdBreakStarted(companionAdBreakData: CompanionAdBreakData)
    fun companionAdBreakEnded(companionAdBreakData: CompanionAdBreakData)
    fun companionAdBreakShown(companionAdBreakData: CompanionAdBreakData)
    fun nonLinearAdStarted(nonLinearAdData: NonLinearAdData)
    fun nonLinearAdShown(nonLinearAdData: NonLinearAdData)
    fun nonLinearAdEnded(nonLinearAdData: NonLinearAdData)
}
