/*
 * Gives the fixed onReportAdQuartileReached text when invoked, through one shared companion
 * instance.
 */
package com.sky.core.player.sdk.prefetch

internal class ReportAdQuartileReachedMessage : () -> String {
    companion object {
        val instance = ReportAdQuartileReachedMessage()
    }
    override fun invoke(): String {
        return "onReportAdQuartileReached"
    }
}
