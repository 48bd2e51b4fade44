/*
 * Holds a stall interval, a maximum stall count and a maximum number of fatal-error retries.
 */
package com.solroria.adinsertion

data class StallData(
    val stallInterval: Long,
    val stallCountMax: Int,
    val fatalErrorRetryMax: Int
)
