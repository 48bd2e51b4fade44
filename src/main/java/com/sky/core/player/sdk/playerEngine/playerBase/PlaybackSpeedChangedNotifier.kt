/*
 * Passes an event's real-time timestamp and its new playback speed to an item listener.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.PlaybackSpeedChangedEvent

internal class PlaybackSpeedChangedNotifier(
    private val event: PlaybackSpeedChangedEvent,
) : (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        with(event) {
            // eventTime must be set, because the !! throws when it is null.
            listener.onPlaybackSpeedChanged(eventTime!!.realtimeMs, this.playbackSpeed)
        }
    }
}
