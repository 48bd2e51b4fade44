package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.error.AddonError

/**
 * Passes the errors the add-ons send to the one listener set (the add-on manager).
 */
interface AddonErrorDispatcher {
    fun setListener(listener: AddonErrorListener)

    fun sendAddonError(error: AddonError)

    fun clear()
}
