package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime

/**
 * What [ReExoTimeline] reports about its windows: ad breaks and ads entered and left, preroll
 * insertion, discontinuities, and the seekable range and duration.
 */
interface ReExoTimelineListener {
    fun onAdBreakStarted(adInfo: TimelineAdInfo)
    fun onAdStarted(adInfo: TimelineAdInfo)
    fun onAdCompleted(adInfo: TimelineAdInfo)
    fun onAdBreakCompleted(adInfo: TimelineAdInfo)
    fun onPrerollInsertionComplete()
    fun onDiscontinuityCount()
    fun onSeekableRangeChanged(start: ReTime, end: ReTime)
    fun onDurationChanged(duration: ReTime)
}
