/*
 * Gives the fixed onVamSuccess text when invoked, through one shared instance.
 */
package com.sky.core.player.sdk.prefetch

internal class VamSuccessMessage : () -> String {
    companion object {
        val instance = VamSuccessMessage()
    }
    override fun invoke(): String {
        return "onVamSuccess"
    }
}
