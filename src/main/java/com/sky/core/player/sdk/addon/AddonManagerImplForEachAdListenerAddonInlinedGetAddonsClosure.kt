package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A filter object used to find and return an [Addon] that implements the [AdListener]
 * interface. It also handles cases where the ad listener is wrapped in an [AddonMetadataMediator].
 */
object AddonManagerImplForEachAdListenerAddonInlinedGetAddonsClosure : (Addon) -> AdListener? {
    override operator fun invoke(it: Addon): AdListener? {
        // A direct AdListener wins before the mediator check, so a mediator that is itself an
        // AdListener is returned without unwrapping.
        return when (it) {
            is AdListener -> {
                it
            }

            is AddonMetadataMediator -> {
                // A wrapped addon that is not an AdListener yields null, and the caller skips it.
                it.addon as? AdListener
            }

            else -> null
        }
    }
}
