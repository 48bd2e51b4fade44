/*
 * Pauses the manager's timer when the player stops playing and resumes it when playing starts;
 * unlike the buffering handler, it records no flag on the manager.
 */
package com.cylara.cpc.player.bionic.ads.impl

import logging.Log

internal class AdsManagerImplOnPlayerPlayingChangedClosure(
    private val isPlaying: Boolean,
    private val manager: AdsManagerImpl,
) : () -> Unit {

    override fun invoke() {
        Log.debug("AdsManager", "[onIsPlayingChanged] #ads; isPlaying: %s", isPlaying)

        if (isPlaying) {
            manager.timer.resume()
        } else {
            manager.timer.pause()
        }
    }
}
