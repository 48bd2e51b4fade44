/*
 * Maps a playback time to a window index and offset on a video-on-demand timeline, and reports the
 * seekable range. calculateSeekInfo walks the windows in order, summing their durations until it
 * reaches the target time, and snaps any time inside an ad to the start of that ad run.
 * seekableRangeChange always starts at zero and ends at the summed window durations, leaving out
 * preroll ad windows.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime
import com.solroria.common.time.orZero

class VodTimelineManager : AdTimelineManager {

    override fun calculateSeekInfo(
        timeline: TimelineWrapper,
        time: ReTime,
        offset: ReTime
    ): SeekInfo? {
        var duration: ReTime = ReTime.ZERO_TIME
        // Time left to seek into the window that contains the target
        var remaining = time
        // First index of the current run of consecutive ad windows
        var startIndex: Int? = null
        // Example with windows of 10s content, 5s ad, 5s ad and 20s content: a time of 17s reaches
        // 20s at index 2, an ad, giving SeekInfo(1, 0); a time of 25s gives SeekInfo(3, 5). Null
        // windows, or a time past the total, return null.
        timeline.windows?.forEachIndexed { index, window ->
            if (window.tag is TimelineAdInfo) {
                if (startIndex == null) {
                    startIndex = index
                }
            } else {
                startIndex = null
            }

            duration += window.duration

            // Using >= means a time exactly at a window's end picks that window, with the full
            // window duration as its offset.
            if (duration >= time) {
                return if (window.tag is TimelineAdInfo) {
                    SeekInfo(startIndex ?: index, ReTime.ZERO_TIME)
                } else {
                    SeekInfo(index, remaining)
                }
            }
            // Subtracted only after the check, so remaining is the offset into the window that
            // matched.
            remaining -= window.duration
        }
        return null
    }

    override fun seekableRangeChange(
        start: ReTime,
        offset: ReTime,
        timeline: TimelineWrapper
    ) =
        (ReTime.ZERO_TIME..getFullDuration(timeline))

    /**
     * Preroll windows are dropped before summing; a null window list falls back through orZero.
     */
    private fun getFullDuration(timeline: TimelineWrapper) = timeline.windows?.let { window ->
        window
            .filterNot { (it.tag as? TimelineAdInfo)?.type == TimelineAdType.PREROLL }
            .fold(ReTime.ZERO_TIME) { acc: ReTime, wrapper: WindowWrapper ->
                acc + wrapper.duration
            }
    }.orZero()
}
