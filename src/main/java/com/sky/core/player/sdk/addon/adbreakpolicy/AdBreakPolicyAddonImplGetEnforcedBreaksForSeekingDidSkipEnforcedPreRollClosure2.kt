package com.sky.core.player.sdk.addon.adbreakpolicy

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdPositionType

/**
 * Predicate that matches ad breaks positioned as pre-roll within the stream.
 */
internal object AdBreakPolicyAddonImplGetEnforcedBreaksForSeekingDidSkipEnforcedPreRollClosure2 : (AdBreakData) -> Boolean {
    /**
     * A break with no positionWithinStream never matches, since the null-safe call yields null and
     * null never equals PreRoll.
     */
    override fun invoke(adBreak: AdBreakData): Boolean =
        adBreak.positionWithinStream?.type == AdPositionType.PreRoll
}
