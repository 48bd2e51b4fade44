/*
 * Gives the fixed onAdInsertionException text when invoked, through one shared companion instance.
 */
package com.sky.core.player.sdk.prefetch

internal class AdInsertionExceptionMessage : () -> String {
    companion object {
        val instance = AdInsertionExceptionMessage()
    }
    override fun invoke(): String {
        return "onAdInsertionException"
    }
}
