/*
 * Function object that delivers a resume event to a PlayerListener, passing along the
 * fromBackground flag given at construction.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal class PlayerStateFilterOnPlayerResumeClosure(
    private val fromBackground: Boolean
) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerResume(fromBackground)
    }
}
