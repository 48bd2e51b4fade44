/*
 * Gives the fixed onBoundaryEventDetected text when invoked, through one shared companion
 * instance.
 */
package com.sky.core.player.sdk.prefetch

internal class BoundaryEventDetectedMessage : () -> String {
    companion object {
        val instance = BoundaryEventDetectedMessage()
    }
    override fun invoke(): String {
        return "onBoundaryEventDetected"
    }
}
