package com.comcast.helio.subscription

/**
 * Occurs when the buffer health parameters are available, or buffer health changed.
 *
 * @param eventTime HelioEventTime of the event
 * @param bufferedDurationMs The duration of media that's currently buffered.
 * @param minBufferMs The LoadControl's MinBufferUs converted to milliseconds
 * @param maxBufferMs The LoadControl's MaxBufferUs converted to milliseconds
 */
data class BufferHealthChangedEvent(
    val eventTime: HelioEventTime?,
    val bufferedDurationMs: Long,
    val minBufferMs: Long,
    val maxBufferMs: Long
) : Event()
