/*
 * Captures a player state and, when applied to a listener, reports it through
 * onPlayerStateChanged.
 */
package com.sky.core.player.sdk.debug

import com.sky.core.player.sdk.common.PlayerState

internal class PlayerStateDispatch(private val state: PlayerState) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onPlayerStateChanged(state)
    }
}
