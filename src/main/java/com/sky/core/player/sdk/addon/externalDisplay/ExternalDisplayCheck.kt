package com.sky.core.player.sdk.addon.externalDisplay

/**
 * Checks whether video can reach an external display; [setup] names the callback, [onStart]/[onStop] follow
 * display changes, [tearDown] releases what [setup] registered.
 */
interface ExternalDisplayCheck {
    fun setup(callback: ExternalDisplayCallback)
    fun onStart()
    fun onStop()
    fun checkForExternalDisplay()
    fun tearDown()
}
