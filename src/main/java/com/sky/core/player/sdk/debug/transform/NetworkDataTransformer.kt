/*
 * Builds four series from network samples: received bytes for the total and for the process,
 * bandwidth for both, and an estimated bandwidth. Each group has its own upper value, kept in a
 * field so it grows across calls but never shrinks, derived from the window's highest value plus
 * EXTRA_UPPER_LIMIT percent. Legends print the latest process figure before the total.
 */
package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.chart.Style
import com.sky.core.player.sdk.debug.stats.NetworkData
import java.util.Stack
import kotlin.math.max

private const val EXTRA_UPPER_LIMIT = 25F

internal class NetworkDataTransformer : DataTransformer<NetworkData> {
    private var prevStatsMax: Float = 0F
    private var prevBandwidthMax: Float = 0F
    private var prevEstimatedBandwidthMax: Float = 0F

    override
    fun transform(samples: Stack<NetworkData?>) : List<ChartData> {
        // Null samples count as 0 bytes here, unlike the bandwidth series below, which use -1 so
        // their legends read N/A.
        val allBytesIn = samples.map { sample -> sample?.totalStats?.totalInBytes?.toFloat() ?: 0F }.toFloatArray()
        val javaBytesIn = samples.map { sample -> sample?.processStats?.totalInBytes?.toFloat() ?: 0F }.toFloatArray()
        val statsMax = max(allBytesIn.maxOrNull() ?: 0F, javaBytesIn.maxOrNull() ?: 0F)

        // The peak is taken over the whole window, not just the latest sample; a peak of 8000
        // gives 10000, which replaces prevStatsMax only if larger.
        prevStatsMax = max(prevStatsMax, statsMax + (statsMax * EXTRA_UPPER_LIMIT / 100F))

        val allBitrate = samples.map { sample -> sample?.totalBandwidth?.bandwidthBbps?.toFloat() ?: -1F }.toFloatArray()
        val javaBitrate = samples.map { sample -> sample?.processBandwidth?.bandwidthBbps?.toFloat() ?: -1F }.toFloatArray()
        val bps = max(allBitrate.maxOrNull() ?: 0F, javaBitrate.maxOrNull() ?: 0F)

        prevBandwidthMax = max(prevBandwidthMax, bps + (bps * EXTRA_UPPER_LIMIT / 100F))

        // Every legend reads last(), so an empty stack throws even though maxOrNull falls back to
        // 0.
        return listOf(
            ChartData(
                prevStatsMax, allBytesIn, style = Style(1), legend = "Network: ${NetworkFormatter.formatBytes(javaBytesIn.last())} / ${NetworkFormatter.formatBytes(allBytesIn.last())}"
            ),
            ChartData(
                prevStatsMax, javaBytesIn, style = Style(0)
            ),
            ChartData(
                prevBandwidthMax, allBitrate, style = Style(3, false), legend = "Bandwidth: ${NetworkFormatter.formatBitrate(javaBitrate.last())} / ${NetworkFormatter.formatBitrate(allBitrate.last())}"
            ),
            toEstimatedBandwidhtChartData(samples)
        )
    }

    private fun toEstimatedBandwidhtChartData(samples: Stack<NetworkData?>) : ChartData {
        // Nulls become 0, so a missing latest estimate prints 0.0 Bps rather than N/A.
        val values = samples.map { sample -> sample?.bandwidthBps?.toFloat() ?: 0f }.toFloatArray()
        val maxValue = values.maxOrNull() ?: 0f

        // Same 25 percent headroom as the other two limits, tracked separately so this series
        // keeps its own scale.
        prevEstimatedBandwidthMax = max(
                prevEstimatedBandwidthMax,
                maxValue + (maxValue * EXTRA_UPPER_LIMIT / 100F)
        )

        return ChartData(prevEstimatedBandwidthMax,
            values,
            style = Style(6, false),
            legend = "Estimated Bandwidth: ${NetworkFormatter.formatBitrate(values.last())}")
    }

    private object NetworkFormatter {

        /**
         * Bytes and bitrate share the same 1024-based steps; 2048 gives 2.0 KB or 2.0 KBps.
         */
        fun formatBytes(bytes: Float) : String =
            when {
                bytes == Float.MIN_VALUE || bytes < 0 -> "N/A"
                bytes < 1024 -> "$bytes B"
                bytes <= 1.048524E6F -> "%.1f KB".format(bytes / 1024)
                bytes <= 1.0736894E9F -> "%.1f MB".format(bytes / (1024 * 1024))
                else -> "%.1f GB".format(bytes / (1024 * 1024 * 1024))
            }

        fun formatBitrate(bitrate: Float) : String =
            when {
                bitrate == Float.MIN_VALUE || bitrate < 0 -> "N/A"
                bitrate < 1024 -> "$bitrate Bps"
                bitrate <= 1.048524E6F -> "%.1f KBps".format(bitrate / 1024)
                bitrate <= 1.0736894E9F -> "%.1f MBps".format(bitrate / (1024 * 1024))
                else -> "%.1f GBps".format(bitrate / (1024 * 1024 * 1024))
            }
    }
}
