/*
 * Holds one AddonManagerImpl and acts as a three-argument function, so callers expecting a
 * (Quartile, AdData, AdBreakData) handler can report quartiles through that manager.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.Quartile

/**
 * Reference to [AddonManagerImpl.dispatchOnQuartileReached] on the given receiver.
 */
internal class AddonManagerImplOnAdEndedClosure(
    private val receiver: AddonManagerImpl,
) : (Quartile, AdData, AdBreakData) -> Unit {
    /**
     * The three arguments go to dispatchOnQuartileReached unchanged and in the same order.
     */
    override fun invoke(quartile: Quartile, adData: AdData, adBreak: AdBreakData) =
        receiver.dispatchOnQuartileReached(quartile, adData, adBreak)
}
