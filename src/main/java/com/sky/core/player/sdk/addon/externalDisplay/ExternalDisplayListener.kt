package com.sky.core.player.sdk.addon.externalDisplay

/**
 * Passes the device's display changes on to the listener given in [setup] while listening.
 */
interface ExternalDisplayListener {
    fun setup(listener: OnDisplayChange)
    fun startListening()
    fun stopListening()

    interface OnDisplayChange {
        fun onDisplayChange()
    }
}
