/*
 * Charts buffer length against its minimum, maximum and limited levels, and grades the latest
 * buffer length into a style level and a health label. transform maps each sample to milliseconds,
 * with -1 for a null sample, while ensureBufferValue also turns zero limits into -1;
 * HealthFormatter then compares only the last values. The y limit lastMaxValue persists across
 * calls and never shrinks.
 */
package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.chart.Style
import com.sky.core.player.sdk.debug.stats.BufferHealthData
import java.util.Stack
import kotlin.math.max

private const val MODERATE_PERCENTAGE = 25F
private const val OVERBUFFERING_PERCENTAGE = 10F
private const val POOR_PERCENTAGE = 10F

private const val DRIP_FEED_MODERATE_PERCENTAGE = 50F
private const val DRIP_FEED_OVERBUFFERING_PERCENTAGE = 30F
private const val DRIP_FEED_POOR_PERCENTAGE = 80F

internal class BufferHealthDataTransformer : DataTransformer<BufferHealthData> {
    private var lastMaxValue: Float = 0F

    override
    fun transform(samples: Stack<BufferHealthData?>): List<ChartData> {
        val bufferMs = samples.map { it?.bufferInMs?.toFloat() ?: -1F }.toFloatArray()
        // Zero limits become -1 here, so HealthFormatter reports N/A for them, whereas bufferMs
        // keeps 0 so an empty buffer can read as Buffering.
        val minBuffer = samples.map { ensureBufferValue(it?.minBufferInMs?.toFloat() ?: -1F) }.toFloatArray()
        val maxBuffer = samples.map { ensureBufferValue(it?.maxBufferInMs?.toFloat() ?: -1F) }.toFloatArray()
        // The limit of the latest sample is drawn across the whole chart
        val limitedBufferMs = samples.last()?.limitedBufferInMs ?: -1F
        val limitedBuffer = samples.map { ensureBufferValue(limitedBufferMs.toFloat()) }.toFloatArray()

        // samples.last() above and last() here throw on an empty stack. A latest maximum of 30000
        // with a buffer of 20000 lifts a lower limit to 30000, giving a yMax of 33000.
        lastMaxValue = max(lastMaxValue, max(maxBuffer.last(), bufferMs.last()))

        // Add a 10% padding above the highest value
        val yMax = lastMaxValue + lastMaxValue / 10

        return listOf(
            ChartData(
                yMax, bufferMs,
                style = Style(HealthFormatter.healthLevel(bufferMs.last(), minBuffer.last(), maxBuffer.last())),
                legend = "Buffer: ${HealthFormatter.formatSeconds(bufferMs.last())} - Health: ${HealthFormatter.describeHealth(bufferMs.last(), minBuffer.last(), maxBuffer.last())}"
            ),
            ChartData(
                yMax, minBuffer, style = Style(3, false)
            ),
            ChartData(
                yMax, maxBuffer, style = Style(3, false)
            ),
            ChartData(
                yMax, limitedBuffer, style = Style(4, false)
            )
        )
    }

    private object HealthFormatter {
        private fun isEqual(maxAvailableBuffer: Float, bufferLength: Float) : Boolean =
            maxAvailableBuffer == bufferLength

        private fun <T> selectByThreshold(value: Float, minBuffer: Float, maxBuffer: Float,
                                          overbuffering: T, good: T, moderate: T, poor: T) : T {
            // Equal minimum and maximum marks a drip-feed buffer, which uses wider bands below the
            // minimum.
            val isDripFeed = isEqual(minBuffer, maxBuffer)
            val overbufferingPercentage = if (isDripFeed) DRIP_FEED_OVERBUFFERING_PERCENTAGE else OVERBUFFERING_PERCENTAGE
            val poorPercentage = if (isDripFeed) DRIP_FEED_POOR_PERCENTAGE else POOR_PERCENTAGE

            // Worked case, minimum 10000 and maximum 30000: overbuffering from 33000, good from
            // 12500, moderate from 9000, poor below. Drip feed at 5000 for both: overbuffering
            // from 6500, good from 2500, moderate from 1000.
            val overbufferingTarget = maxBuffer + (maxBuffer * overbufferingPercentage / 100F)
            val goodTarget = if (isDripFeed) minBuffer - (minBuffer * DRIP_FEED_MODERATE_PERCENTAGE / 100F) else minBuffer + (minBuffer * MODERATE_PERCENTAGE / 100F)
            val moderateTarget = minBuffer - (minBuffer * poorPercentage / 100F)

            // Checked top down, so the first band the value reaches wins; a value of -1 from a
            // null sample falls to poor.
            return when {
                value >= overbufferingTarget -> overbuffering
                value >= goodTarget -> good
                value >= moderateTarget -> moderate
                else -> poor
            }
        }

        /**
         * Returns a Style index: 0 when the minimum is unknown, 5 for an empty buffer, otherwise 4
         * for overbuffering or moderate, 0 for good and 5 for poor.
         */
        fun healthLevel(value: Float, minBuffer: Float, maxBuffer: Float) =
            if (minBuffer == -1f)
                0
            else if(value == 0f)
                5
            else
                selectByThreshold(value, minBuffer, maxBuffer, 4, 0, 4, 5)

        /**
         * Converts milliseconds to seconds with one decimal, so 2500 gives 2.5s; negatives read
         * N/A.
         */
        fun formatSeconds(millis: Float): String =
            if (millis < 0) "N/A" else "%.1fs".format(millis.toDouble() / 1000f)

        fun describeHealth(value: Float, minBuffer: Float, maxBuffer: Float): String =
            if(minBuffer == -1f)
                "N/A"
            else if(value == 0f)
                "Buffering"
            else
                selectByThreshold(value, minBuffer, maxBuffer,
                    "Overbuffering", "Good", "Moderate",
                    "Poor")
    }

    private fun ensureBufferValue(value: Float) : Float {
        val UNKNOWN_VALUE = -1F
        // A value of exactly 0 is treated as unknown
        return if (value == 0F) UNKNOWN_VALUE else value
    }
}
