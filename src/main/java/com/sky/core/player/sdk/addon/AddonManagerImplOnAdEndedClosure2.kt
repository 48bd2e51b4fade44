package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Notifies an [AdListener] that the given ad has ended.
 *
 * @property adData The ad that ended
 * @property adBreak The ad break containing the ad
 */
internal class AddonManagerImplOnAdEndedClosure2(private val adData: AdData, private val adBreak: AdBreakData) : (AdListener) -> Unit {
    /**
     * Ad and break are captured together at construction, so each listener gets the same pair.
     */
    override fun invoke(it: AdListener) {
        it.onAdEnded(adData, adBreak)
    }
}
