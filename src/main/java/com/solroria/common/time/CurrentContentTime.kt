/*
 * Holds a previous playhead, a current time and a content time as floats.
 */
package com.solroria.common.time

data class CurrentContentTime(
    val previousPlayhead: Float,
    val currentTime: Float,
    val contentTime: Float
)
