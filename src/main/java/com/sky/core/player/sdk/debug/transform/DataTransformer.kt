package com.sky.core.player.sdk.debug.transform

import com.sky.core.player.sdk.debug.chart.ChartData
import com.sky.core.player.sdk.debug.stats.Data
import java.util.Stack

/**
 * Turns the collected samples of one statistic into the chart lines the debug view draws.
 */
internal interface DataTransformer<T : Data> {
    fun transform(samples: Stack<T?>): List<ChartData>
}
