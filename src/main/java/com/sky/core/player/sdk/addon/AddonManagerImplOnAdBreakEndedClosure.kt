package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Notifies an [AdListener] that the given [AdBreakData] has ended.
 *
 * @property adBreak The ad break that ended
 */
internal class AddonManagerImplOnAdBreakEndedClosure(private val adBreak: AdBreakData) : (AdListener) -> Unit {
    /**
     * Each call forwards the same captured ad break, so one instance can be reused across all
     * listeners.
     */
    override fun invoke(it: AdListener) {
        it.onAdBreakEnded(adBreak)
    }
}
