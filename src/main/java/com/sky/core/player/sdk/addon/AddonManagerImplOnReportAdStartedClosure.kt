/*
 * Pairs an AdData with an AdBreakData and reports both, ad first and break second, to an
 * AdListener whenever this function is invoked.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener

internal class AddonManagerImplOnReportAdStartedClosure(
    private val adData: AdData,
    private val adBreak: AdBreakData
) : (AdListener) -> Unit {

    override fun invoke(listener: AdListener) {
        listener.onReportAdStarted(adData, adBreak)
    }
}
