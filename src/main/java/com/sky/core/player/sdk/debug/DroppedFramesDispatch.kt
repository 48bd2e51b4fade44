/*
 * Holds a dropped-frames event and, when applied to a listener, reports its dropped frame count
 * through onVideoFramesDroppedChanged.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.DroppedFramesEvent

internal class DroppedFramesDispatch(private val event: DroppedFramesEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onVideoFramesDroppedChanged(event.droppedFrames)
    }
}
