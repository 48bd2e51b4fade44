/*
 * Copies one playhead tick into the manager's current-position and elapsed-time holders, then
 * forwards the tick's start, elapsed, current and wall-clock times to the playback tracker.
 */
package com.cylara.cpc.player.bionic.ads.impl

internal class AdsManagerImplOnPlayerPlayheadTickClosure(
    private val elapsedPlayheadTimeMs: Long,
    private val currentPlayheadTimeInMs: Long,
    private val currentUnixTimeInMs: Long,
    private val manager: AdsManagerImpl,
    private val playheadStartTimeInMs: Long,
) : () -> Unit {

    override fun invoke() {
        // Both holders are set before the tracker call, so reads of them made during that call
        // already see this tick.
        manager.currentPlayheadTimeInMs.set(currentPlayheadTimeInMs)
        manager.playheadElapsedTimeMs.set(elapsedPlayheadTimeMs)
        manager.playbackTracker.onPlayerPlayheadTick(
            playheadStartTimeInMs = playheadStartTimeInMs,
            elapsedPlayheadTimeInMs = elapsedPlayheadTimeMs,
            currentPlayheadTimeInMs = currentPlayheadTimeInMs,
            currentUnixTimeInMs = currentUnixTimeInMs
        )
    }
}
