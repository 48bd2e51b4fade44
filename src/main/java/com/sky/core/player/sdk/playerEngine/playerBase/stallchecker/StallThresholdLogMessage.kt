/*
 * Builds the log text for a newly set stall threshold.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.stallchecker

internal class StallThresholdLogMessage(private val value: Long) : () -> String {
    override fun invoke(): String {
        return "stallThresholdMs: $value"
    }
}
