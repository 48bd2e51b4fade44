/*
 * Holds at most one listener: setListener replaces it and clear removes it.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.error.AddonError

/**
 * Errors sent while no listener is set are dropped.
 */
class AddonErrorDispatcherImpl : AddonErrorDispatcher {
    /**
     * Volatile, so a listener set on one thread is seen by senders on another.
     */
    @Volatile
    private var listener: AddonErrorListener? = null

    override fun setListener(listener: AddonErrorListener) {
        this.listener = listener
    }

    override fun sendAddonError(error: AddonError) {
        listener?.onAddonError(error)
    }

    override fun clear() {
        listener = null
    }
}
