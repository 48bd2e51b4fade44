/*
 * Captures a companion ad's position, its break position and both data objects once, then replays
 * them to whichever AdListener the closure is invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData

/**
 * Notifies an [AdListener] about a time change within a companion ad break.
 */
internal class AddonManagerImplOnCompanionAdBreakCurrentTimeChangedClosure(
    private val companionAdPosition: Long,
    private val companionAdBreakPosition: Long,
    private val companionAdData: CompanionAdData,
    private val companionAdBreakData: CompanionAdBreakData,
) : (AdListener) -> Unit {
    /**
     * Can be invoked once per listener; the captured values are vals, so every listener receives
     * the same four arguments.
     */
    override fun invoke(it: AdListener) {
        // Both positions are Long, so swapping the ad and break positions here would still compile
        // but report wrong values.
        it.onCompanionAdBreakCurrentTimeChanged(
            companionAdPosition,
            companionAdBreakPosition,
            companionAdData,
            companionAdBreakData,
        )
    }
}
