/*
 * Stateless singleton function that calls onPlayerStartPlaying on whichever PlayerListener it is
 * applied to.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal object PlayerStateFilterOnPlayerStartPlayingClosure : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerStartPlaying()
    }
}
