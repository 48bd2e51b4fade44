/*
 * Turns a window of allocation samples into two chart series, cache bytes and memory bytes, that
 * share one upper value kept in maxAvailable, which only grows between calls. A null sample
 * becomes -1 in both series, and the legend shows the latest total allocated bytes.
 */
package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.chart.Style
import com.sky.core.player.sdk.debug.stats.AllocationData
import java.util.Stack
import kotlin.math.max

internal class AllocationDataTransformer : DataTransformer<AllocationData> {
    private var maxAvailable: Float = 0F

    override
    fun transform(samples: Stack<AllocationData?>) : List<ChartData> {
        val totalAllocated = samples.lastOrNull()?.totalBytesAllocated?.toFloat() ?: 0F
        val inMemory = samples.map { sample -> sample?.totalBytesInMemory?.toFloat() ?: -1F }.toFloatArray()
        val inCache = samples.map { sample -> sample?.totalBytesInCache?.toFloat() ?: -1F}.toFloatArray()

        // Requires a non-empty stack, as last() throws on an empty array; 3000 in memory plus 1000
        // in cache lifts the limit to 4000, while a null latest sample adds -2 and leaves it
        // unchanged.
        maxAvailable = max(maxAvailable, inMemory.last() + inCache.last())

        return listOf(
            ChartData(maxAvailable, inCache, style = Style(0)),
            ChartData(
                maxAvailable, inMemory, style = Style(1), legend = "Alloc: ${ByteFormatter.formatBytes(totalAllocated)}"
            ),
        )
    }

    private object ByteFormatter {

        fun formatBytes(bytes: Float) : String =
            when {
                bytes == Float.MIN_VALUE || bytes < 0 -> "N/A"
                bytes < 1024 -> "$bytes B"
                bytes <= 1.048524E6F -> "%.1f KB".format(bytes / 1024)
                bytes <= 1.0736894E9F -> "%.1f MB".format(bytes / (1024 * 1024))
                else -> "%.1f GB".format(bytes / (1024 * 1024 * 1024))
            }
    }
}
