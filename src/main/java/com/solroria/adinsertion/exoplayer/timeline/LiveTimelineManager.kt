/*
 * Resolves positions on a live timeline of alternating content and ad windows. calculateSeekInfo
 * maps time plus offset to a window index and an in-window position. seekableRangeChange ends the
 * range at the last untagged window and subtracts the offset from both bounds.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime
import com.solroria.common.time.TimeRange
import com.solroria.common.time.orZero

/**
 * Timeline manager for Live content with ad insertion
 */
class LiveTimelineManager : AdTimelineManager {

    override fun calculateSeekInfo(
        timeline: TimelineWrapper,
        time: ReTime,
        offset: ReTime
    ): SeekInfo? {
        var firstAdWindowIndex: Int? = null

        // firstAdWindowIndex marks where the current run of consecutive ad windows began; any
        // non-ad window clears it.
        timeline.windows?.forEachIndexed { index, window ->
            if (window.tag is TimelineAdInfo) {
                if (firstAdWindowIndex == null) {
                    firstAdWindowIndex = index
                }
            } else {
                firstAdWindowIndex = null
            }

            with(
                time +
                        offset
            )
            {
                // Both range ends are inclusive, so a target on a boundary matches the earlier
                // window. Example: content 0-60, then ads 60-75 and 75-90; target 80 gives
                // SeekInfo(1, ZERO_TIME), the break's first ad.
                if (window.let { it.startTime..it.endTime }.contains(this)) {
                    return if (window.tag is TimelineAdInfo) {
                        SeekInfo(firstAdWindowIndex ?: index, ReTime.ZERO_TIME)
                    } else {
                        SeekInfo(index, this - window.startTime)
                    }
                }
            }
        }

        return null
    }

    override fun seekableRangeChange(
        start: ReTime,
        offset: ReTime,
        timeline: TimelineWrapper
    ): TimeRange {
        val seekEnd = timeline.windows?.findLast { it.tag == null }?.endTime.orZero()

        val newSeekStart = start - offset
        val newSeekEnd = seekEnd - offset

        return newSeekStart..newSeekEnd
    }
}
