package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.error.AddonError

/**
 * Told of the errors the add-ons raise, and of their recovery.
 */
interface AddonErrorListener {
    fun onAddonError(error: AddonError)

    fun onAddonErrorResolved(error: AddonError)
}
