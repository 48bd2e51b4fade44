package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime
import com.solroria.common.time.TimeRange

/**
 * Manages ad timelines.
 */
interface AdTimelineManager {
    /**
     * Calculate the new seekTime based on the incremental ad time
     *
     * @param timeline the ad timeline
     * @param currentTime the player time
     * @param seekAmount the time to seek to
     * @return [SeekInfo] that defines what to do about seeking and what the seek to time should be
     */
    fun calculateSeekInfo(timeline: TimelineWrapper, currentTime: ReTime, seekAmount: ReTime): SeekInfo?

    /**
     * Calculates the new seekable range for an ad
     *
     * @param exoPlayerDuration the incoming ExoPlayer duration to use
     * @param contentPosition the content position to start from
     * @param timeline the timeline to use
     * @return the calculated seekable range
     */
    fun seekableRangeChange(
        exoPlayerDuration: ReTime,
        contentPosition: ReTime,
        timeline: TimelineWrapper
    ): TimeRange
}
