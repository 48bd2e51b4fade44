/*
 * Captures a companion ad and its ad break as an (AdListener) -> Unit function, so the same start
 * event can be delivered to many listeners.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData

internal class AddonManagerImplOnCompanionAdStartedClosure(
    private val adData: CompanionAdData,
    private val adBreak: CompanionAdBreakData
) : (AdListener) -> Unit {

    override fun invoke(listener: AdListener) {
        listener.onCompanionAdStarted(adData, adBreak)
    }
}
