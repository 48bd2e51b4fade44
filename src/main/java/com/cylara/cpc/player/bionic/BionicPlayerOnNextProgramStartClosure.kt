/*
 * Runs as a callback when a program boundary is reached. It turns the player's position into
 * absolute server-relative times and hands them to the player listener with the boundary reason.
 * Window start falls back to the HLS playlist start, and that falls back to zero. The live offset
 * uses the time provider's clock, while the device clock is only logged.
 */
package com.cylara.cpc.player.bionic

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.linear.programboundary.ProgramBoundaryTracker
import com.cylara.cpc.player.manifest.mapToManifest
import app.logging.Log2

internal class BionicPlayerOnNextProgramStartClosure(private val reason: ProgramBoundaryTracker.Reason, private val nextTmsId: String?, private val bionicPlayer: BionicPlayer) : () -> Unit {

    override fun invoke() {
        Log2.debug("Bionic-Player", "[onNextProgramStart] #newProgram; reason: %s, nextTmsId: '%s'", reason, nextTmsId)

        // If no player is available, the callback returns early and the listener hears nothing.
        val player = bionicPlayer.exoPlayer("onNextProgramStart") ?: return
        val manifestStartMs = (player.currentManifest as? HlsManifest)?.let { mapToManifest(it) }?.mediaPlaylist?.startTimeMs ?: 0L

        val currentWindowIndex = player.currentWindowIndex
        // C.TIME_UNSET is replaced by the manifest start, so the sum below never adds the unset
        // marker.
        val currentWindowStartTimeMs = bionicPlayer.getCurrentWindowStartTimeMs(player).takeUnless { it == C.TIME_UNSET } ?: manifestStartMs
        val currentPosition = player.currentPosition

        val clientNowMs = System.currentTimeMillis()
        val serverNowMs = bionicPlayer.timeProvider.now()

        // For example, a window start of 1,000,000 ms plus position 30,000 gives 1,030,000. With a
        // server now of 1,040,000, the offset is 10,000 ms behind live.
        val currentPlayheadTimeMs = currentWindowStartTimeMs + currentPosition
        val currentLiveOffset = serverNowMs - currentPlayheadTimeMs

        Log2.verbose("Bionic-Player", "[onNextProgramStart] clientNow: %s, serverNow: %s", clientNowMs, serverNowMs)
        Log2.verbose("Bionic-Player", "[onNextProgramStart] manifestStartMs: %s, currentWindowIndex: %s, currentWindowStartTimeMs: %s, currentPosition: %s, currentPlayheadTimeMs: %s, currentLiveOffset: %s", manifestStartMs, currentWindowIndex, currentWindowStartTimeMs, currentPosition, currentPlayheadTimeMs, currentLiveOffset)

        val timeInfo = TimeInfo(serverNowMs, currentLiveOffset, currentWindowStartTimeMs, currentPlayheadTimeMs, currentPosition)

        // Each boundary reason maps to the matching NextProgramStart variant, carrying the same
        // next id.
        bionicPlayer.playerListener.onNextProgramStart(
            when (reason) {
                ProgramBoundaryTracker.Reason.SCHEDULE -> NextProgramStart.BySchedule(nextTmsId)
                ProgramBoundaryTracker.Reason.MANIFEST -> NextProgramStart.ByManifest(nextTmsId)
            },
            timeInfo
        )
    }
}
