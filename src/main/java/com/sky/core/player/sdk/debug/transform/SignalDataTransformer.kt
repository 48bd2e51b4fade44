/*
 * Turns a stack of signal samples into three chart series: downstream rate, upstream rate and
 * signal strength, each taken from the newest sample only. transform reads the top element, uses
 * defaults for a null sample, and passes the numbers to the nested formatter for legend text and a
 * style index. The formatter keeps no state, so one instance is reused.
 */
package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.chart.Style
import com.sky.core.player.sdk.debug.stats.SignalData

import java.util.Stack

internal class SignalDataTransformer : DataTransformer<SignalData> {

    private val formatter = SignalFormatter()

    override fun transform(samples: Stack<SignalData?>): List<ChartData> {

        // Each map walks the whole stack, but only last() is kept, which is the most recently
        // pushed element; an empty stack makes last() throw. A null sample gives 0 for both rates
        // and -1 for strength.
        val downstream = samples.map { it?.downstreamBps ?: 0L }.last()
        val upstream = samples.map { it?.upstreamBps ?: 0L }.last()
        val signalStrength = samples.map { it?.signalStrength?.toFloat() ?: -1f }.last()

        // Truncating to Int feeds both the label and the style; for example -1 gives "No signal"
        // and style 0.
        val strengthInt = signalStrength.toInt()
        val signalStyleIndex = formatter.styleFor(strengthInt)

        val downRate = formatter.rateText(downstream)
        val upRate = formatter.rateText(upstream)

        val signalText = formatter.signalText(strengthInt)

        return listOf(
            ChartData(0f, floatArrayOf(downstream.toFloat()), legend = "▼ $downRate"),
            ChartData(0f, floatArrayOf(upstream.toFloat()), legend = "▲ $upRate"),
            ChartData(0f, floatArrayOf(signalStrength), Style(signalStyleIndex), signalText)
        )
    }

    private class SignalFormatter {

        fun signalText(strength: Int): String {
            return when {
                strength >= 4 -> "Excellent"
                strength >= 3 -> "Good"
                strength >= 2 -> "Moderate"
                strength >= 1 -> "Poor"
                else -> "No signal"
            }
        }

        fun styleFor(strength: Int): Int {
            return when {
                strength >= 3 -> 0
                strength >= 2 -> 4
                strength >= 1 -> 5
                else -> 0
            }
        }

        fun rateText(bps: Long): String {
            val kb = 1024.0
            val mb = kb * 1024.0
            return when {
                bps == Long.MIN_VALUE || bps < 0 -> "N/A"
                bps < kb -> "$bps Bps"
                // Example: 2048 is not below 1024 and not above this bound, so it prints 2048/1024
                // as "2 KBps"; larger values are divided by 1024*1024 instead.
                bps <= 1048524 -> "${"%.0f".format(bps / kb)} KBps"
                else -> "${"%.0f".format(bps / mb)} MBps"
            }
        }
    }
}
