/*
 * Gives the fixed onAdStarted text when invoked, through one shared instance.
 */
package com.sky.core.player.sdk.prefetch

internal class AdStartedMessage : () -> String {
    companion object {
        val instance = AdStartedMessage()
    }
    override fun invoke(): String {
        return "onAdStarted"
    }
}
