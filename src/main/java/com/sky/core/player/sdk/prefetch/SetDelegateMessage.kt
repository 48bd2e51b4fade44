/*
 * Gives the fixed setDelegate text when invoked, through one shared instance.
 */
package com.sky.core.player.sdk.prefetch

internal class SetDelegateMessage : () -> String {
    companion object {
        val instance = SetDelegateMessage()
    }
    override fun invoke(): String {
        return "setDelegate"
    }
}
