/*
 * Supplies the ExoPlayer Player that ConvivaApi attaches to its video analytics.
 */
package com.solroria.adinsertion.analytics

import com.google.android.exoplayer2.Player

interface AnalyticsDelegate {
    fun getPlayer(): Player
}
