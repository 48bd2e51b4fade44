package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.AddonError

/**
 * Notifies an [Addon] about an addon error.
 *
 * @property error The error that occurred
 */
internal class AddonManagerImplOnAddonErrorClosure(private val error: AddonError) : (Addon) -> Unit {
    /**
     * The captured error is forwarded unchanged to every addon invoked.
     */
    override fun invoke(it: Addon) {
        it.onAddonError(error)
    }
}
