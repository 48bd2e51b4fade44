/*
 * Logs a player error at info level and reports it through the manager's action tracker; the error
 * value itself is only logged.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.PlayerError
import logging.Log

internal class AdsManagerImplOnPlayerErrorClosure(
    private val error: PlayerError,
    private val manager: AdsManagerImpl,
) : () -> Unit {

    override fun invoke() {
        Log.info("AdsManager", "[onPlayerError] #ads; error: %s", error)
        manager.actionTracker.trackError()
    }
}
