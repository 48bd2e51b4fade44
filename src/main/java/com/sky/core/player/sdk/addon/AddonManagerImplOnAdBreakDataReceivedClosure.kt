package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Forwards the received list of [AdBreakData] to an [AdListener].
 *
 * @property adBreaks The ad breaks passed to the listener
 */
internal class AddonManagerImplOnAdBreakDataReceivedClosure(private val adBreaks: List<AdBreakData>) : (AdListener) -> Unit {
    /**
     * Passes the list captured at construction, so every listener sees the same list instance; no
     * copy is made here.
     */
    override fun invoke(it: AdListener) = it.onAdBreakDataReceived(adBreaks)
}
