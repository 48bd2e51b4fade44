/*
 * Captures one video size event and passes its width, height and pixel aspect ratio to the
 * listener each time it is invoked.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.VideoSizeChangedEvent

internal class VideoSizeChangedNotification(private val event: VideoSizeChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onVideoSizeChanged(event.width, event.height, event.pixelWidthHeightRatio)
    }
}
