/*
 * Stateless singleton function that tells the PlayerListener it is applied to that the player view
 * was created.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal object PlayerStateFilterOnPlayerViewCreatedClosure : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerViewCreated()
    }
}
