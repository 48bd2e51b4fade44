/*
 * Reports a stall once the metric passed to isPlayerStalled has stayed unchanged for longer than
 * stallThresholdMs, timed by the injected clock. The first call only records a baseline. A changed
 * value resets the timer, the first repeated value starts it, and later repeats compare the
 * elapsed time with the threshold. canCheckPlayerStalled allows checking only for a positive
 * threshold, PLAYING state and a permitted asset type, and clears the timer when checking is not
 * allowed.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.stallchecker

import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.Logger

class PlayerStallChecker(
    private val clock: Clock,
    private val metricName: String,
    private val unit: String,
    private val logTagPrefix: String
) {
    private val tag = "${logTagPrefix}StallChecker"

    private var lastKnownMetricValue: Long? = null

    private var stallStartTime: Long? = null
    /**
     * Zero while no stall timer runs; otherwise the milliseconds since the first repeated sample.
     */
    val stalledDuration: Duration
        get() = stallStartTime?.let { (clock.elapsedRealtime() - it).toDuration(DurationUnit.MILLISECONDS) }
            ?: Duration.ZERO

    private var stallHasBeenLogged = false

    /**
     * A value of zero or less disables checking in canCheckPlayerStalled, and any change restarts
     * a running stall timer.
     */
    var stallThresholdMs: Long = 0
        set(value) {
            field = value
            stallStartTime = null
            Logger.info(tag) { StallThresholdLogMessage(value)() }
        }

    private fun isStallDetectionAllowedForThisAssetType(
        assetType: PlaybackType?,
        isPlayingOrWillPlayLivePreroll: Boolean
    ): Boolean = when (assetType) {
        null -> false
        PlaybackType.SingleLiveEvent,
        PlaybackType.Linear -> isPlayingOrWillPlayLivePreroll
        PlaybackType.FullEventReplay,
        PlaybackType.VOD,
        PlaybackType.Download,
        PlaybackType.Clip,
        PlaybackType.Preview -> true
    }

    fun reset() {
        stallStartTime = null
        stallHasBeenLogged = false
    }

    fun canCheckPlayerStalled(
        lastKnownPlayerState: PlayerState?,
        assetType: PlaybackType?,
        isPlayingOrWillPlayLivePreroll: Boolean
    ): Boolean = (stallThresholdMs > 0 && lastKnownPlayerState == PlayerState.PLAYING &&
            isStallDetectionAllowedForThisAssetType(assetType, isPlayingOrWillPlayLivePreroll)
            ).also {
            if (!it) {
                stallStartTime = null
            }
        }

    fun isPlayerStalled(currentMetricValue: Long): Boolean {
        var isPlayerStalled = false
        // Null on the first call, so the first sample only sets the baseline.
        val metricDiff = lastKnownMetricValue?.let { currentMetricValue - it }
        lastKnownMetricValue = currentMetricValue

        if (metricDiff != null) {
            when {
                metricDiff != 0L -> reset()

                stallStartTime == null ->
                    stallStartTime = clock.elapsedRealtime()

                // The comparison is strict: with a 2000 ms threshold, a timer started 2000 ms ago
                // gives false and one started 2001 ms ago gives true.
                stalledDuration > stallThresholdMs.toDuration(DurationUnit.MILLISECONDS) -> {
                    if (!stallHasBeenLogged) {
                        Logger.debug(tag) { StallDetectedLogMessage()() }
                        stallHasBeenLogged = true
                    }
                    isPlayerStalled = true
                }
            }
        }

        return isPlayerStalled
    }

    private inner class StallDetectedLogMessage : () -> String {
        override fun invoke(): String {
            return "isPlayerStalled | stall detected (no $metricName updates for $stalledDuration, threshold ${stallThresholdMs}ms)"
        }
    }
}
