/*
 * Function object that replays a pause event on any PlayerListener it is given, passing along the
 * isBackground flag stored at construction.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal class PlayerStateFilterOnPlayerPauseClosure(private val isBackground: Boolean) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerPause(isBackground)
    }
}
