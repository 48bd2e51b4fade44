/*
 * Logs a player error and reports its cause to the gateway; the full error object is only written
 * to the log.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.PlayerError
import logging.Log

internal class ConvivaManagerImplOnPlayerErrorClosure(
    private val error: PlayerError,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        Log.error("ConvivaManager", "[onPlayerError] #conviva; error: %s", error)
        manager.gateway.reportPlayerError(error.cause)
    }
}
