/*
 * Counts whole hours; a data class, so equals also compares the type.
 */
package com.solroria.common.time

data class Hours(private val hours: Long) : ReTime(hours)
