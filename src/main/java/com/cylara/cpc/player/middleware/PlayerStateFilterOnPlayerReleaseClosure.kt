/*
 * Stateless singleton function that signals release by calling onPlayerRelease on the
 * PlayerListener it is applied to.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal object PlayerStateFilterOnPlayerReleaseClosure : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerRelease()
    }
}
