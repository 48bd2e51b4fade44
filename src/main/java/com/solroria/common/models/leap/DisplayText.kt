package com.solroria.common.models.leap

import kotlin.math.abs

/**
 * General POJO for text that is displayed.
 * @property text to be displayed
 * @property durationToShow how long to show it for or if below -1 a randomized time up to abs(value)
 * @property reShowTime how long to wait before re-showing this text
 */
data class DisplayText(
    val text: String,
    val durationToShow: Int,
    val reShowTime: Int
)
{
    /**
     * Only values below -1 give a randomized period, so -5 yields 5 while -1 and 0 yield 0.
     */
    val randomizedDurationPeriod = if (durationToShow < -1) abs(durationToShow) else 0
}
