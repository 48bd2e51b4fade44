/*
 * Wraps one AddonManagerImpl as a function over a quartile, companion ad and companion ad break,
 * so companion ad code can report quartiles through that manager's companion dispatch.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.Quartile

/**
 * Reference to [AddonManagerImpl.dispatchCompanionOnQuartileReached] on the given receiver.
 */
internal class AddonManagerImplOnCompanionAdEndedClosure(
    private val receiver: AddonManagerImpl,
) : (Quartile, CompanionAdData, CompanionAdBreakData) -> Unit {
    /**
     * Arguments pass through unchanged and in the same order on every call.
     */
    override fun invoke(quartile: Quartile, adData: CompanionAdData, adBreak: CompanionAdBreakData) =
        receiver.dispatchCompanionOnQuartileReached(quartile, adData, adBreak)
}
