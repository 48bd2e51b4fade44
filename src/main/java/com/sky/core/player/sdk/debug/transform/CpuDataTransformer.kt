/*
 * Maps each sample's deviceUsage to a percentage series on a fixed 0 to 100 scale, with -1 for
 * null samples, and styles and labels the chart from the latest value via CpuFormatter.
 */
package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.chart.Style
import com.sky.core.player.sdk.debug.stats.CpuData
import java.util.Stack

internal class CpuDataTransformer : DataTransformer<CpuData> {

    override
    fun transform(samples: Stack<CpuData?>) : List<ChartData> {
        val appUsage = samples.map { sample -> sample?.deviceUsage ?: -1F }.toFloatArray()

        return listOf(
            ChartData(
                100F, appUsage, style = Style(CpuFormatter.loadLevel(appUsage.last())), legend = "Cpu: ${CpuFormatter.formatPercent(appUsage.last())}"
            )
        )
    }

    private object CpuFormatter {
        /**
         * 70 percent gives 4 and 90 gives 5; anything under 60, including the -1 placeholder,
         * gives 0.
         */
        fun loadLevel(percent: Float): Int =
            when {
                percent == Float.MIN_VALUE -> 0
                percent < 0 -> 0
                percent >= 85 -> 5
                percent >= 60 -> 4
                else -> 0
            }

        /**
         * Rounds to a whole number, so 42.6 shows 43%.
         */
        fun formatPercent(percent: Float) : String =
            when {
                percent == Float.MIN_VALUE -> "N/A"
                percent < 0 -> "N/A"
                else -> "%.0f%%".format(percent)
            }
    }
}
