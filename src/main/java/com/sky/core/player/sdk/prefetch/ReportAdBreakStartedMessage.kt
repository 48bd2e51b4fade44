/*
 * Gives the fixed onReportAdBreakStarted text when invoked, through one shared companion instance.
 */
package com.sky.core.player.sdk.prefetch

internal class ReportAdBreakStartedMessage : () -> String {
    companion object {
        val instance = ReportAdBreakStartedMessage()
    }
    override fun invoke(): String {
        return "onReportAdBreakStarted"
    }
}
