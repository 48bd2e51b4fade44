/*
 * Binds a quartile listener to one quartile, ad and ad break, so that the report can run later as
 * a plain call with no arguments.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.Quartile

/**
 * Class to report quartile
 */
internal class AddonManagerImplDispatchOnQuartileReachedClosure1x1(
    private val addon: AdQuartileListener,
    private val quartile: Quartile,
    private val adData: AdData,
    private val adBreak: AdBreakData
) : kotlin.Function0<Unit> {
    override fun invoke() {
        // Each invocation reports again, and nothing stops repeated calls.
        addon.onReportQuartileReached(quartile, adData, adBreak)
    }
}
