package com.sky.core.player.addon.common.ads

/**
 * Told when an ad, or a companion ad, reaches a quartile. Every callback does nothing unless
 * overridden.
 */
interface AdQuartileListener {
    fun onQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {}

    fun onReportQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {}

    fun onCompanionQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData,
    ) {}
}
