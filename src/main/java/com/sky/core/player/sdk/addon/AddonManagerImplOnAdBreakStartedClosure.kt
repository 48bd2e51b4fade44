package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Notifies an [AdListener] that the given [AdBreakData] has started.
 *
 * @property adBreak The ad break that started
 */
internal class AddonManagerImplOnAdBreakStartedClosure(private val adBreak: AdBreakData) : (AdListener) -> Unit {
    /**
     * The ad break is captured once at construction and handed unchanged to every listener
     * invoked.
     */
    override fun invoke(it: AdListener) {
        it.onAdBreakStarted(adBreak)
    }
}
