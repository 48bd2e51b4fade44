package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.CompanionAdBreakData

/**
 * Notifies an [Addon] that a companion ad break has started.
 */
internal class AddonManagerImplOnCompanionAdBreakStartedClosure(
    private val companionAdBreakData: CompanionAdBreakData,
) : (Addon) -> Unit {
    /**
     * The break data is captured once and passed unchanged to each addon.
     */
    override fun invoke(it: Addon) = it.onCompanionAdBreakStarted(companionAdBreakData)
}
