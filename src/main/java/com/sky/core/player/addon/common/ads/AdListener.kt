/*
 * Declares the ad events of a session at several levels: break data and break start and end;
 * single ads (start, end, skip, error, position); report variants for breaks, ads and quartiles;
 * and companion-ad timing. A listener implements only the events it needs.
 */
package com.sky.core.player.addon.common.ads

import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.addon.common.error.CommonPlayerError

/**
 * Receives the progress of the ad breaks and ads of a session. Every callback does nothing unless
 * overridden.
 */
interface AdListener {
    fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {}

    fun onAdBreakStarted(adBreak: AdBreakData) {}

    fun onAdBreakEnded(adBreak: AdBreakData) {}

    fun onAdStarted(adData: AdData, adBreak: AdBreakData) {}

    fun onAdEnded(adData: AdData, adBreak: AdBreakData) {}

    fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {}

    /**
     * data is nullable, so an implementation must handle an error that names no ad; adBreak is
     * never null.
     */
    fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {}

    fun onAdInsertionException(exception: AdInsertionException) {}

    fun onAdPositionUpdate(currentPositionMs: Long, totalDurationMs: Long, adData: AdData, adBreak: AdBreakData) {}

    fun onReportAdBreakStarted(adBreak: AdBreakData) {}

    fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {}

    fun onReportAdQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {}

    fun onCompanionAdBreakCurrentTimeChanged(
        currentPositionMs: Long,
        totalDurationMs: Long,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData,
    ) {}

    fun onCompanionAdStarted(adData: CompanionAdData, adBreak: CompanionAdBreakData) {}

    fun onCompanionAdEnded(adData: CompanionAdData, adBreak: CompanionAdBreakData) {}

    /**
     * This is the only member that returns a result; by default the listener contributes no
     * overlay views as friendly obstructions.
     */
    fun provideAdvertisingOverlayViews(): List<FriendlyObstructionView> = emptyList()
}
