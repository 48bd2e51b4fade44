package com.sky.core.player.sdk.data

/**
 * **PinResponseCompletable**
 *
 * Callbacks for responding to a PIN request: setting a PIN, overriding it or cancelling.
 */
open class PinResponseCompletable(
    val onPinSet : (pin : String, updateUserPrefs : Boolean) -> Unit,
    val onOverridePin : () -> Unit,
    val onPinCancelled : () -> Unit,
)
