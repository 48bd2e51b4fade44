/*
 * Groups linear ad breaks, non-linear ads and companion ads into one value; empty() builds a
 * holder that isEmpty() reports as empty.
 */
package com.sky.core.player.addon.common.ads

data class AdBreakDataHolder(
    val adBreaks: List<AdBreakData>,
    val nonLinearAds: List<NonLinearAdData>,
    val companionAds: List<CompanionAdBreakData>
) {
    /**
     * A single non-linear or companion ad makes this false, even with no ad breaks.
     */
    fun isEmpty(): Boolean = adBreaks.isEmpty() && nonLinearAds.isEmpty() && companionAds.isEmpty()

    companion object {
        fun empty(): AdBreakDataHolder {
            return AdBreakDataHolder(emptyList(), emptyList(), emptyList())
        }
    }
}
