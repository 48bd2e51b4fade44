package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A helper object that acts as a function to filter and return a specific type of Addon.
 * This object is responsible for checking if an [Addon] is an instance of [AdBreakPolicyAddon]
 * or if it is an [AddonMetadataMediator] that contains an [AdBreakPolicyAddon].
 */
object AddonManagerImplGetEnforcedBreaksForSeekingInlinedGetAddonClosure : (Addon) -> AdBreakPolicyAddon? {
    override operator fun invoke(it: Addon): AdBreakPolicyAddon? {
        // Direct matches come first; a mediator is unwrapped only when it is not itself an
        // AdBreakPolicyAddon.
        return when (it) {
            is AdBreakPolicyAddon -> {
                it
            }

            is AddonMetadataMediator -> {
                // A wrapped addon of another type gives null, so callers must handle a missing
                // seeking policy.
                it.addon as? AdBreakPolicyAddon ?: null
            }

            else -> null
        }
    }
}
