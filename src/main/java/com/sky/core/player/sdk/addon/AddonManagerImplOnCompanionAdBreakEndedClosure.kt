package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.CompanionAdBreakData

/**
 * Notifies an [Addon] that a companion ad break has ended.
 */
internal class AddonManagerImplOnCompanionAdBreakEndedClosure(
    private val companionAdBreakData: CompanionAdBreakData,
) : (Addon) -> Unit {
    /**
     * The captured break data is forwarded unchanged to every addon.
     */
    override fun invoke(it: Addon) = it.onCompanionAdBreakEnded(companionAdBreakData)
}
