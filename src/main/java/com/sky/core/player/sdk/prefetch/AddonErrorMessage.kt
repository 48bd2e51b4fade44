/*
 * Gives the fixed onAddonError text when invoked, through one shared instance.
 */
package com.sky.core.player.sdk.prefetch

internal class AddonErrorMessage : () -> String {
    companion object {
        val instance = AddonErrorMessage()
    }
    override fun invoke(): String {
        return "onAddonError"
    }
}
