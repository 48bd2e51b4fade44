/*
 * Counts whole milliseconds; used by ReTime arithmetic when no operand is microseconds.
 */
package com.solroria.common.time

data class MilliSeconds(private val milliSeconds: Long) : ReTime(milliSeconds)
