/*
 * Stateless singleton that maps an addon to its AdBreakPolicyAddon view, or to null when neither
 * the addon nor a mediator-wrapped addon implements that type.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator
import kotlin.jvm.internal.Lambda

object AddonManagerImplShouldSkipWatchedAdBreaksInlinedGetAddonClosure : Lambda<AdBreakPolicyAddon?>(1), (Addon) -> AdBreakPolicyAddon? {

    // Resolves the addon itself or the one wrapped by a metadata mediator
    override fun invoke(it: Addon): AdBreakPolicyAddon? {
        // The direct check runs first, so a mediator that is itself AdBreakPolicyAddon is returned
        // without unwrapping.
        return when (it) {
            is AdBreakPolicyAddon -> it
            is AddonMetadataMediator -> it.addon as? AdBreakPolicyAddon
            else -> null
        }
    }

}
