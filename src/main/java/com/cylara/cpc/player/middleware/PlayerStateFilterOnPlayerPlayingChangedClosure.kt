/*
 * Wraps a single isPlaying flag and reports it to a PlayerListener through onPlayerPlayingChanged
 * when the closure is invoked.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal class PlayerStateFilterOnPlayerPlayingChangedClosure(
    private val isPlaying: Boolean
) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerPlayingChanged(isPlaying)
    }
}
