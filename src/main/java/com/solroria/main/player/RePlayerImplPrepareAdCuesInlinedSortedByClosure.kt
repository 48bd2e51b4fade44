/*
 * Orders resolved ad cues by the start of their time range, earliest first; any other element type
 * fails the cast.
 */
package com.solroria.main.player

import com.solroria.main.ads.models.ResolvedAdCue

import java.util.Comparator

class RePlayerImplPrepareAdCuesInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ResolvedAdCue).timeRange.start, (b as ResolvedAdCue).timeRange.start)
    }
}
