/*
 * Counts whole minutes; Minutes(60) equals Hours(1) only under compareTo.
 */
package com.solroria.common.time

data class Minutes(private val minutes: Long) : ReTime(minutes)
