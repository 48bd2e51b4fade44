package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A filter object that returns the given [Addon], or the addon wrapped in an
 * [AddonMetadataMediator].
 */
object AddonManagerImplGetAddonInlinedGetAddonsClosure : (Addon) -> Any? {
    /**
     * Every argument is an Addon, so the first branch always matches and the mediator branch never
     * unwraps.
     */
    override operator fun invoke(it: Addon): Any? = when (it) {
        is Addon -> {
            it
        }

        is AddonMetadataMediator -> {
            it.addon
        }

        else -> null
    }
}
