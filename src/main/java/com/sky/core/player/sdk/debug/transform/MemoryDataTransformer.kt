/*
 * Charts app and Java memory use per sample, sharing one upper value that only grows between
 * calls. Null samples become -1 in the used series, and the legend formats the latest app usage in
 * bytes.
 */
package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.chart.Style
import com.sky.core.player.sdk.debug.stats.MemoryData
import java.util.Stack
import kotlin.math.max

internal class MemoryDataTransformer : DataTransformer<MemoryData> {
    private var maxAvailable: Float = 0F

    override
    fun transform(samples: Stack<MemoryData?>): List<ChartData> {
        val appUsed = samples.map { sample -> sample?.app?.used?.toFloat() ?: -1F }.toFloatArray()
        val javaUsed = samples.map { sample -> sample?.java?.used?.toFloat() ?: -1F }.toFloatArray()
        // Only the latest sample's app total counts; a null one maps to 0 and leaves the limit
        // unchanged, and an empty stack makes last() throw.
        maxAvailable = max(maxAvailable, samples.map { sample -> sample?.app?.total?.toFloat() ?: 0F }.last())

        return listOf(
            ChartData(
                maxAvailable, appUsed, style = Style(1), legend = "Mem: ${ByteFormatter.formatBytes(appUsed.last())}"
            ),
            ChartData(
                maxAvailable, javaUsed, style = Style(0)
            )
        )
    }

    private object ByteFormatter {

        fun formatBytes(bytes: Float) : String =
            when {
                bytes == Float.MIN_VALUE || bytes < 0 -> "N/A"
                // Example: 1536 bytes is 1.5 KB, and 512 prints as 512.0 B because the value is a
                // Float.
                bytes < 1024 -> "$bytes B"
                bytes <= 1.048524E6F -> "%.1f KB".format(bytes / 1024)
                bytes <= 1.0736894E9F -> "%.1f MB".format(bytes / (1024 * 1024))
                else -> "%.1f GB".format(bytes / (1024 * 1024 * 1024))
            }
    }
}
