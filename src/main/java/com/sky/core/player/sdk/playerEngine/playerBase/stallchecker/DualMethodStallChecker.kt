package com.sky.core.player.sdk.playerEngine.playerBase.stallchecker

import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.ovp.PlaybackType
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// A stalling scenario is when a player is in PlayerState.PLAYING but the playhead has stopped moving or
// that the rendering of frames has stopped.
// We track both the frames and the playhead (@see PlayerStallChecker for details) because individually they are
// inadequate in terms of flagging the player as stalled in all situations.
// Rendering of frames is useful for audio stalling detection while playhead is useful for post frozen-video stalling.
// When track switching, the frames stalling time can expand. The Playhead stalling time might contract. During a
// stalling scenario, the playhead will always eventually expand. Even for cases not linked to track switch (e.g.
// video/device is hidden hence no playhead increment), upon showing the player back (e.g. app back in foreground) and
// resuming the player, the playhead can seem to have stalled before has a chance to catch up to being considered
// stalled. To reduce false positive, we only flag the playhead as stalled after the frames have entirely caught up.
class DualMethodStallChecker(
    val playheadStallChecker: PlayerStallChecker,
    val framesStallChecker: PlayerStallChecker
) {
    /**
     * Frames stalled duration recorded when the frames lagged a stalled playhead; while non-null,
     * the playhead is reported only if the frames' duration stays below it.
     */
    private var framesCatchUpStalledDuration: Duration? = null
    var stallThresholdMs: Long = 0
        set(value) {
            field = value
            // Each checker clears its stall start when its threshold is set, so a new threshold
            // restarts stall timing for both.
            framesStallChecker.stallThresholdMs = value
            playheadStallChecker.stallThresholdMs = value
        }
    var tickInterval: Duration? = null

    // Frames stall duration must expand at most this value longer than the playhead.
    // It is half of the player tick interval, or zero when no tick interval is known.
    // This is to avoid flagging as stalled after the frames has caught up post a false stalling of the
    // playhead.
    private val maxFramesStallLagBehindPlayheadStall: Duration
        get() = tickInterval?.div(2) ?: Duration.ZERO

    // Basic use
    // Stalled playhead + frames stalling but below the threshold => return PlayheadWithFramesOnItsWay
    // Stalled playhead + stalled frames => return Frames
    // Frames still ticking + stalled playhead => return Playhead

    // Trickier cases
    // Only the playhead increments while the player is in background (user in another app)
    // Only the frames increment while changing track

    fun checkIfStalled(
        playhead: Long,
        renderedFramesCount: Long
    ): StallType? {
        // A zero or negative threshold disables detection without touching either checker's state.
        if (stallThresholdMs <= 0) return noStall()

        if (framesCatchUpStalledDuration != null) {
            // The frames were lagging behind a stalled playhead on a previous check.
            // Frames stalling duration must increase at most this value longer than the playhead
            // to report frames stalled.
            return if (playheadStallChecker.isPlayerStalled(playhead)) {
                if (framesStallChecker.isPlayerStalled(renderedFramesCount))
                    framesStalled()
                else if (framesStallChecker.stalledDuration < framesCatchUpStalledDuration!!)
                    playheadStalled()
                else noStall()
            } else {
                // The playhead moved again, so the earlier lag no longer applies.
                framesCatchUpStalledDuration = null
                if (framesStallChecker.isPlayerStalled(renderedFramesCount))
                    framesStalled()
                else noStall()
            }
        } else {
            // Frames are checked first so that a frames stall wins over a playhead stall on the
            // same tick.
            if (framesStallChecker.isPlayerStalled(renderedFramesCount))
                return framesStalled()
            if (playheadStallChecker.isPlayerStalled(playhead)) {
                val framesStalledDurationMax =
                    stallThresholdMs.toDuration(DurationUnit.MILLISECONDS) - framesStallChecker.stalledDuration
                // With a 500 ms tick interval the allowed lag is 250 ms, so 200 ms left defers the
                // playhead report.
                return if (framesStalledDurationMax <= maxFramesStallLagBehindPlayheadStall) {
                    // Frames has not stalled long enough compare to the playhead, could be sync issue
                    // On track switching for instance.
                    // We do not reset here, we still want to accumulate how much the
                    // frames is lagging behind the playhead, and over several successive stalls.
                    framesCatchUpStalledDuration = framesStallChecker.stalledDuration
                    noStall()
                } else
                    playheadStalled()
            }
        }
        return noStall()
    }

    private fun noStall(): StallType? = null

    private fun framesStalled(): StallType {
        reset()
        return StallType.Frames
    }

    private fun playheadStalled(): StallType {
        // A nonzero frames stall means frames had started stalling too, which is reported as a
        // distinct type.
        val stallType = if (framesStallChecker.stalledDuration > Duration.ZERO) StallType.PlayheadWithFramesOnItsWay else StallType.Playhead
        // Read the frames duration before resetting, since reset zeroes it.
        reset()
        return stallType
    }

    private fun reset() {
        playheadStallChecker.reset()
        framesStallChecker.reset()
        framesCatchUpStalledDuration = null
    }

    fun canCheckPlayerStalled(
        lastKnownPlayerState: PlayerState?,
        assetType: PlaybackType?,
        isPlayingOrWillPlayLivePreroll: Boolean
    ): Boolean =
        framesStallChecker.canCheckPlayerStalled(lastKnownPlayerState, assetType, isPlayingOrWillPlayLivePreroll)
            .also { if (!it) reset() }

    enum class StallType {
        Playhead,
        PlayheadWithFramesOnItsWay,
        Frames
    }
}
