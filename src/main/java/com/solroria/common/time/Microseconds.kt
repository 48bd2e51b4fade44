/*
 * Counts whole microseconds, the unit ReTime arithmetic picks first.
 */
package com.solroria.common.time

data class Microseconds(private val microseconds: Long) : ReTime(microseconds)
