/*
 * Sorts AdBreakSources in ascending order of their first ad's startTime.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.adinsertion.AdBreakSources

class ReExoTimelineSpecialInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val adBreakSources1 = a as AdBreakSources
        val adBreakSources2 = b as AdBreakSources
        // A break with no ads makes first() throw.
        return compareValues(adBreakSources1.ads.first().startTime, adBreakSources2.ads.first().startTime)
    }
}
