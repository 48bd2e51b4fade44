package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.error.AddonError

/**
 * Passes the errors the add-ons send to the one listener set (the add-on manager). Errors sent
 * while no listener is set are dropped.
 */
class AddonErrorDispatcher {
    @Volatile
    private var listener: AddonErrorListener? = null

    fun setListener(listener: AddonErrorListener) {
        this.listener = listener
    }

    fun sendAddonError(error: AddonError) {
        listener?.onAddonError(error)
    }

    fun clear() {
        listener = null
    }
}
