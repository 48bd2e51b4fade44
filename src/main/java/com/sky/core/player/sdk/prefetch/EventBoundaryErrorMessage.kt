/*
 * Gives the fixed onEventBoundaryError text when invoked, through one shared companion instance.
 */
package com.sky.core.player.sdk.prefetch

internal class EventBoundaryErrorMessage : () -> String {
    companion object {
        val instance = EventBoundaryErrorMessage()
    }
    override fun invoke(): String {
        return "onEventBoundaryError"
    }
}
