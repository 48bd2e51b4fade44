package com.sky.core.player.sdk.debug.chart

/**
 * A chart legend: its text, where it is drawn and its colour.
 */
internal data class TextData(
    val text: String,
    val x: Float,
    val y: Float,
    val color: Int
)
