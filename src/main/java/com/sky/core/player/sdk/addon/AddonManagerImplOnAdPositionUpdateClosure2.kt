package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener

/**
 * Notifies an [AdListener] about a position update within an ad.
 *
 * @property adPosition The position within the ad
 * @property adBreakPosition The position within the ad break
 * @property adData The current ad
 * @property adBreak The ad break containing the ad
 */
internal class AddonManagerImplOnAdPositionUpdateClosure2(private val adPosition: Long, private val adBreakPosition: Long, private val adData: AdData, private val adBreak: AdBreakData) : (AdListener) -> Unit {
    /**
     * Both positions are captured at construction, so listeners invoked later still get the values
     * from that moment, not a fresher position.
     */
    override fun invoke(it: AdListener) {
        it.onAdPositionUpdate(adPosition, adBreakPosition, adData, adBreak)
    }
}
