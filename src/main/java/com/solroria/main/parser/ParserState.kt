package com.solroria.main.parser

import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds
import com.solroria.main.ads.models.ScteAdCue

/**
 * Parser state for a playlist
 */
data class ParserState(
    val currentDrmKey: String? = null,
    val isVod: Boolean = false,
    val timeRanges: MutableList<PdtTimeRanges> = arrayListOf(),
    val currentRangeIndex: Int = 0,
    val originalPdt: ReTime = ReTime.ZERO_TIME,
    val currentPdt: ReTime = ReTime.ZERO_TIME,
    val adCues: Set<ScteAdCue> = setOf(),
    val prerollAdded: Boolean = false
) {
    /**
     * offset from a pdt to add to that pdt to let it be continuous
     */
    fun calculateOffsetForPdt(pdt: ReTime): ReTime {
        // With fewer than two ranges there are no gaps, so no offset applies.
        if (timeRanges.size < 2) {
            return Seconds(0)
        }

        //get index this segment exists in, -1 if not found or null if there are no ranges
        val idx = getIndexForPdt(pdt)

        // A pdt outside every range gives -1, which gets no offset.
        if (idx != null && idx >= 0) {
            var offset: ReTime = ReTime.ZERO_TIME
            //sum the differences between each range's end and the start of the next range before this one
            var previousStart: ReTime? = null
            // Only ranges before idx count. previousStart holds the end of the preceding range.
            // Example: ranges 0..10, 30..40, 50..60, idx 3: offset = (10-30)+(40-50) = -30.
            timeRanges.subList(0, idx).forEach { i ->
                if (previousStart != null) {
                    offset += previousStart!! - i.pdtTimeRange.start
                }
                previousStart = i.pdtTimeRange.endInclusive
            }
            return offset
        }
        return Seconds(0)
    }

    /**
     * Get the current working playlist's time range. Returns null if there are no ranges,
     * the last one if the index is past the end and the first one if the index is negative
     */
    fun getCurrentTimeRange() : PdtTimeRanges? {
        // Out-of-range indexes are clamped instead of throwing.
        return if (timeRanges.isEmpty()) null
            else if (this.currentRangeIndex >= this.timeRanges.size) this.timeRanges.last()
            else if (this.currentRangeIndex < 0) this.timeRanges.first()
            else this.timeRanges[this.currentRangeIndex]
    }

    /**
     * Find the index of the time range containing the pdt
     */
    fun getIndexForPdt(pdt: ReTime) : Int? {
        return if (timeRanges.isEmpty()) null
        else {
            // Returns -1 when no range contains the pdt; bounds are inclusive at both ends.
            return timeRanges.indexOfFirst {
                pdt >= it.pdtTimeRange.start && pdt <= it.pdtTimeRange.endInclusive
            }
        }
    }

    /**
     * check whether the pdt time range values we need exist yet
     */
    fun timeRangeExistsAtCurrentIndex(timeRanges: MutableList<PdtTimeRanges>): Boolean {
        val i = currentRangeIndex
        // Checks the passed list, not this state's own timeRanges.
        return timeRanges.isNotEmpty() && i >= 0 && i < timeRanges.size
    }
}
