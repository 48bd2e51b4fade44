/*
 * Captures one frames-per-second event and passes its fps value to the listener's fps callback
 * each time it is invoked.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.VideoFramesPerSecondChangedEvent

internal class VideoFpsChangedNotification(private val event: VideoFramesPerSecondChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onVideoFramesPerSecondChanged(event.fps)
    }
}
