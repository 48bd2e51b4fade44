/*
 * Records the player's buffering state on the manager, pauses the manager's timer while buffering,
 * and resumes it when buffering ends.
 */
package com.cylara.cpc.player.bionic.ads.impl

import logging.Log

internal class AdsManagerImplOnPlayerBufferingChangedClosure(
    private val isBuffering: Boolean,
    private val manager: AdsManagerImpl,
) : () -> Unit {

    override fun invoke() {
        Log.debug("AdsManager", "[onPlayerBufferingChanged] #ads; isBuffering: %s", isBuffering)
        manager.isBuffering.set(isBuffering)

        if (isBuffering) {
            manager.timer.pause()
        } else {
            manager.timer.resume()
        }
    }
}
