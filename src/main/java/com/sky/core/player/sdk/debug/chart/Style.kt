package com.sky.core.player.sdk.debug.chart

/**
 * How a chart line is drawn: the index of its colour in [ChartData.COLORS] (-1 for the chart's
 * default) and whether the area under it is filled.
 */
data class Style(
    val colorIndex: Int = -1,
    val fill: Boolean = true
)
