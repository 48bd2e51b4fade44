package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime
import com.solroria.common.time.orZero

/**
 * Turns ExoPlayer's times, which count from the start of the playing window, into times on the
 * whole timeline. [windowOffset] gives the offset of a window (by its index; null when unknown):
 * the summed durations of the windows before it for VOD, the live offset for live.
 */
internal class TimelineOffsetStrategy(private val windowOffset: suspend (Int?) -> ReTime?) {

    /** The position in the window plus the window's offset; zero while the position is unknown. */
    suspend fun getPositionWithWindowOffsets(position: ReTime?, windowIndex: Int?): ReTime =
        position.orZero() + windowOffset(windowIndex).orZero()

    /**
     * The duration from the timeline's start: the offset before the first window is added (the
     * window durations already count from there); zero while the duration is unknown.
     */
    suspend fun getDurationWithWindowOffsets(duration: ReTime?, windowIndex: Int?): ReTime =
        duration.orZero() + (windowIndex?.let { windowOffset(0) }).orZero()
}

/** The strategy a timeline starts with, before its playlist type is set: no offset. */
internal class ReExoTimelineTimelineOffsetStrategyClosure : suspend (Int?) -> ReTime? {
    override suspend fun invoke(windowIndex: Int?): ReTime? = null
}
