package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.CompanionAdBreakData

/**
 * Notifies an [Addon] that a companion ad break was shown.
 */
internal class AddonManagerImplOnCompanionAdBreakShownClosure(
    private val companionAdBreakData: CompanionAdBreakData,
) : (Addon) -> Unit {
    /**
     * Every addon gets the same captured break data instance.
     */
    override fun invoke(it: Addon) = it.onCompanionAdBreakShown(companionAdBreakData)
}
