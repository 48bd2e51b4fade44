package com.sky.core.player.sdk.addon.externalDisplay

/**
 * Watches for an external display during a session and reports it to the callback given in [start].
 */
interface ExternalDisplayWrapper {
    fun start(callback: ExternalDisplayCallback)
    fun checkForExternalDisplay()
    fun shutdown()
}
