/*
 * Maps one addon to its client-side ad insertion role, or to null when it has none.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ClientSideAdInsertion
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * Returns the [Addon] as a [ClientSideAdInsertion], unwrapping an [AddonMetadataMediator] if needed.
 */
object AddonManagerImplGetInstreamCSAIAdsInvokeSuspendInlinedGetAddonClosure1x1 : (Addon) -> ClientSideAdInsertion? {
    /**
     * A direct implementer is matched first, so it is returned as-is even if it is also a
     * mediator.
     */
    override operator fun invoke(it: Addon): ClientSideAdInsertion? = when (it) {
        is ClientSideAdInsertion -> {
            it
        }

        is AddonMetadataMediator -> {
            // The safe cast yields null for a mediator wrapping another addon type.
            it.addon as? ClientSideAdInsertion
        }

        else -> {
            null
        }
    }
}
