package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A filter object used to find and return the [Addon] instance that implements
 * the [AdBreakPolicyAddon] interface for playback start.
 * It also handles cases where the ad break policy addon is wrapped in an [AddonMetadataMediator].
 */
object AddonManagerImplGetEnforcedBreaksForPlaybackStartInlinedGetAddonClosure : (Addon) -> AdBreakPolicyAddon? {
    override operator fun invoke(it: Addon): AdBreakPolicyAddon? {
        // Direct matches come first; a mediator is unwrapped only when it is not itself an
        // AdBreakPolicyAddon.
        return when (it) {
            is AdBreakPolicyAddon -> {
                it
            }

            is AddonMetadataMediator -> {
                // A wrapped addon of another type gives null, so callers must handle a missing
                // playback-start policy.
                it.addon as? AdBreakPolicyAddon ?: null
            }

            else -> null
        }
    }
}
