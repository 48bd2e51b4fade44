/*
 * Attaches a player to the session manager and to video analytics, then refreshes the player info
 * from the current payload.
 */
package com.cylara.cpc.conviva

import com.google.android.exoplayer2.SimpleExoPlayer
import app.logging.Log2

internal class ConvivaSessionManagerV4SetPlayerClosure(
    private val player: Any?,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        sessionManager.player = player
        // A player that is not a SimpleExoPlayer is still accepted; only a log entry is written.
        if (player !is SimpleExoPlayer) {
            Log2.info(
                "ConvivaSessionManagerV4",
                "[setPlayer] #conviva; warning (player is not instance of SimpleExoPlayer)"
            )
        }
        sessionManager.videoAnalytics?.setPlayer(player)
        // Player info needs a payload, so it is skipped until one is set.
        sessionManager.payload?.let { payload ->
            sessionManager.videoAnalytics?.setPlayerInfo(
                buildPlayerInfo(sessionManager.context, sessionManager.convivaConfig, payload)
            )
        }
    }
}
