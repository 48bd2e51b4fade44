/*
 * Gives the fixed onReportAdStarted text when invoked, through one shared instance.
 */
package com.sky.core.player.sdk.prefetch

internal class ReportAdStartedMessage : () -> String {
    companion object {
        val instance = ReportAdStartedMessage()
    }
    override fun invoke(): String {
        return "onReportAdStarted"
    }
}
