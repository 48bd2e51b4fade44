package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.AddonError

/**
 * Notifies an [Addon] that an addon error was resolved.
 *
 * @property error The resolved error
 */
internal class AddonManagerImplOnAddonErrorResolvedClosure(private val error: AddonError) : (Addon) -> Unit {
    /**
     * Every addon receives the same captured error instance.
     */
    override fun invoke(it: Addon) {
        it.onAddonErrorResolved(error)
    }
}
