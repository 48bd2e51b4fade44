/*
 * Holds a playback speed event and, when applied to a listener, reports its new playback speed
 * through onPlaybackSpeedChanged.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.PlaybackSpeedChangedEvent

internal class PlaybackSpeedDispatch(private val event: PlaybackSpeedChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onPlaybackSpeedChanged(event.playbackSpeed)
    }
}
