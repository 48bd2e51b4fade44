package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Notifies an [AdListener] that the given ad has started.
 *
 * @property adData The started ad
 * @property adBreak The ad break containing the ad
 */
internal class AddonManagerImplOnAdStartedClosure(private val adData: AdData, private val adBreak: AdBreakData) : (AdListener) -> Unit {
    /**
     * The same captured ad and break reach every listener this closure is applied to.
     */
    override fun invoke(it: AdListener) {
        it.onAdStarted(adData, adBreak)
    }
}
