package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Notifies an [AdListener] that the given ad was skipped.
 *
 * @property adData The skipped ad
 * @property adBreak The ad break containing the ad
 */
internal class AddonManagerImplOnAdSkippedClosure(private val adData: AdData, private val adBreak: AdBreakData) : (AdListener) -> Unit {
    /**
     * Ad and break are captured once and forwarded as the same pair to each listener.
     */
    override fun invoke(it: AdListener) {
        it.onAdSkipped(adData, adBreak)
    }
}
