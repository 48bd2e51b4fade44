/*
 * Function object that stores a Float volume level and reports it to a listener's
 * onPlayerVolumeChange whenever it is invoked.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal class PlayerStateFilterOnPlayerVolumeChangeClosure(private val volume: Float) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerVolumeChange(volume)
    }
}
