/*
 * Groups one ad break's id, its preroll flag, its total duration and its list of ads.
 */
package com.solroria.adinsertion

import com.solroria.common.time.ReTime

data class AdBreakSources(val breakId: String,
                          val preroll: Boolean,
                          val breakDuration: ReTime,
                          val ads: List<AdSource>)
