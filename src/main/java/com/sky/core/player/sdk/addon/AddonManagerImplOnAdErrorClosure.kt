package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.error.CommonPlayerError

/**
 * Notifies an [AdListener] about an ad error.
 *
 * @property error The error that occurred
 * @property adData The ad the error belongs to
 * @property adBreak The ad break containing the ad
 */
internal class AddonManagerImplOnAdErrorClosure(
    private val error: CommonPlayerError,
    private val adData: AdData,
    private val adBreak: AdBreakData,
) : (AdListener) -> Unit {
    /**
     * Error, ad and break are captured together and passed in this order to every listener
     * invoked.
     */
    override fun invoke(it: AdListener) {
        it.onAdError(error, adData, adBreak)
    }
}
