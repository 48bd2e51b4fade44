/*
 * Stores each reported player state as the item's last known play state, replacing the previous
 * one.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.common.PlayerState

internal class PlayStateUpdater(private val impl: PlayerEngineItemImpl) : (PlayerState) -> Unit {
    override fun invoke(state: PlayerState) {
        impl.lastKnownPlayState = state
    }
}
