package com.solroria.common.time

/**
 * The wrapped count is in seconds, and ZERO_TIME is built from this unit.
 */
data class Seconds(private val seconds: Long) : ReTime(seconds)
