/*
 * Stores a seek target as a Float and forwards it to onPlayerSeek on the listener it is applied
 * to.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal class PlayerStateFilterOnPlayerSeekClosure(private val time: Float) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerSeek(time)
    }
}
