package com.comcast.helio.subscription

/**
 * Occurs when buffering happens/disappears.
 *
 * @param isBuffering If buffering is occurring or not.
 * @param playWhenReady If play when ready is true, or not.
 * @param playbackState Current playback state.
 * @param eventTime The event time.
 */
data class BufferingEvent(
    val isBuffering: Boolean,
    val playWhenReady: Boolean,
    val playbackState: Int,
    val eventTime: HelioEventTime? = null
) : Event()
