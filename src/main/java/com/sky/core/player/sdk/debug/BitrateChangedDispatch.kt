/*
 * Wraps a bitrate-changed event and a track index, and passes both to a listener's
 * onTrackBitrateChanged when invoked.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.BitrateChangedEvent

internal class BitrateChangedDispatch(private val event: BitrateChangedEvent, private val trackIndex: Int) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onTrackBitrateChanged(event.bitrate, trackIndex)
    }
}
