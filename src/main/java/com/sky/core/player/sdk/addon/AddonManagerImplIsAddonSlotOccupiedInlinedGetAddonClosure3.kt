/*
 * Gives the AdBreakPolicyAddon behind an addon: the addon itself if it is one, else the addon an
 * AddonMetadataMediator wraps when that is one, otherwise null.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

object AddonManagerImplIsAddonSlotOccupiedInlinedGetAddonClosure3 : (Addon) -> AdBreakPolicyAddon? {
    override fun invoke(addon: Addon): AdBreakPolicyAddon? {
        return when (addon) {
            is AdBreakPolicyAddon -> addon
            is AddonMetadataMediator -> addon.addon as? AdBreakPolicyAddon
            else -> null
        }
    }
}
