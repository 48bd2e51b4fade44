/*
 * Captures an AdBreakData so the ad-break-started report can be delivered to each AdListener this
 * function is applied to.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdListener

internal class AddonManagerImplOnReportAdBreakStartedClosure(
    private val adBreak: AdBreakData
) : (AdListener) -> Unit {

    override fun invoke(listener: AdListener) {
        listener.onReportAdBreakStarted(adBreak)
    }
}
