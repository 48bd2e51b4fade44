/*
 * Gives the fixed onSSAISessionReleased text when invoked, through one shared companion instance.
 */
package com.sky.core.player.sdk.prefetch

internal class SsaiSessionReleasedMessage : () -> String {
    companion object {
        val instance = SsaiSessionReleasedMessage()
    }
    override fun invoke(): String {
        return "onSSAISessionReleased"
    }
}
