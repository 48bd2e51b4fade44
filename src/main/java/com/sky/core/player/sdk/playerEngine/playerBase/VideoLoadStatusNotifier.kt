/*
 * Converts each video load status from the engine's type to the common type with toCommon and
 * reports it to the listener.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.VideoLoadStatusChangedEvent
import com.sky.core.player.sdk.common.toCommon
import app.player.session.PlayerEventListener

internal class VideoLoadStatusNotifier(private val listener: PlayerEventListener) :
    (VideoLoadStatusChangedEvent) -> Unit {
    override fun invoke(event: VideoLoadStatusChangedEvent) {
        listener.onLoadStateChanged(event.loadStatus.toCommon())
    }
}
