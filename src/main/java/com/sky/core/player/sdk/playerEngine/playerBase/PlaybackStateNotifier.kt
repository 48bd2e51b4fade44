/*
 * Delivers one stored player state to whichever item listener it is invoked with.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.common.PlayerState

internal class PlaybackStateNotifier(private val state: PlayerState) :
    (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.playbackStateChanged(state)
    }
}
