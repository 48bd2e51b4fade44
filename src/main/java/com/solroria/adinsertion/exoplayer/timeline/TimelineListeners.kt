/*
 * Gives a list of timeline listeners to the timeline as a single ReExoTimelineListener. Each call
 * is fanned out to the listeners in list order, on the caller's thread.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime

/**
 * Hands each timeline event to every listener, in the order of the list.
 */
internal class TimelineListeners(private val listeners: List<ReExoTimelineListener>) : ReExoTimelineListener {
    /**
     * If a listener throws, the listeners after it in the list do not get the event, and the same
     * holds for every method below.
     */
    override fun onAdBreakStarted(adInfo: TimelineAdInfo) = listeners.forEach { it.onAdBreakStarted(adInfo) }
    override fun onAdStarted(adInfo: TimelineAdInfo) = listeners.forEach { it.onAdStarted(adInfo) }
    override fun onAdCompleted(adInfo: TimelineAdInfo) = listeners.forEach { it.onAdCompleted(adInfo) }
    override fun onAdBreakCompleted(adInfo: TimelineAdInfo) = listeners.forEach { it.onAdBreakCompleted(adInfo) }
    override fun onPrerollInsertionComplete() = listeners.forEach { it.onPrerollInsertionComplete() }
    override fun onDiscontinuityCount() = listeners.forEach { it.onDiscontinuityCount() }
    override fun onSeekableRangeChanged(start: ReTime, end: ReTime) = listeners.forEach { it.onSeekableRangeChanged(start, end) }
    override fun onDurationChanged(duration: ReTime) = listeners.forEach { it.onDurationChanged(duration) }
}
