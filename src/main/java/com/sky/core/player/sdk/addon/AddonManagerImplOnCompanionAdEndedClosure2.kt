/*
 * Stores a companion ad and its break, then tells any AdListener it is invoked with that the
 * companion ad ended.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData

/**
 * Notifies an [AdListener] that a companion ad has ended.
 */
internal class AddonManagerImplOnCompanionAdEndedClosure2(
    private val adData: CompanionAdData,
    private val adBreak: CompanionAdBreakData,
) : (AdListener) -> Unit {
    /**
     * The same stored pair is passed on each call, so one instance can serve many listeners.
     */
    override fun invoke(it: AdListener) = it.onCompanionAdEnded(adData, adBreak)
}
