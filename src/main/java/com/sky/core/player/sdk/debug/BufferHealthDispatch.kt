/*
 * Holds a buffer health event and, when applied to a listener, forwards its buffered, minimum and
 * maximum buffer durations in milliseconds.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.BufferHealthChangedEvent

internal class BufferHealthDispatch(private val event: BufferHealthChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onBufferHealthChanged(event.bufferedDurationMs, event.minBufferMs, event.maxBufferMs)
    }
}
