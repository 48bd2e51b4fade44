package com.comcast.helio.subscription

/**
 * Occurs when frames get dropped.
 *
 * @param droppedFrames amount of frames dropped.
 * @param elapsedMs time elapsed since last frame dropped event, or since playback started.
 * @param eventTime Event time
 */
data class DroppedFramesEvent(
    val droppedFrames: Int,
    val elapsedMs: Long,
    val eventTime: HelioEventTime? = null
) : Event()
