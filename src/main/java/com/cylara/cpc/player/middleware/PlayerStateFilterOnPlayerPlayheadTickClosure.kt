/*
 * Captures the four timestamps of one playhead tick and delivers them to a PlayerListener's
 * onPlayerPlayheadTick.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener

internal class PlayerStateFilterOnPlayerPlayheadTickClosure(
    private val playheadStartTimeInMs: Long,
    private val elapsedPlayheadTimeMs: Long,
    private val currentPlayheadTimeInMs: Long,
    private val currentUnixTimeInMs: Long
) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        // Arguments are passed by position and are all Long, so swapping two of them would still
        // compile but would mix up the times each listener sees.
        it.onPlayerPlayheadTick(
            playheadStartTimeInMs,
            elapsedPlayheadTimeMs,
            currentPlayheadTimeInMs,
            currentUnixTimeInMs
        )
    }
}
