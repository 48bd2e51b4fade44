/*
 * Estimates current buffer health from the last reported buffer level, the player state and the
 * memory limiter. onBufferHealthChanged stores the level with its report time,
 * onPlayerStateChanged and onMemoryLimiterChanged update side state, and collect subtracts elapsed
 * time while the player can drain the buffer.
 */
package com.sky.core.player.sdk.debug.stats

import androidx.annotation.VisibleForTesting

import com.sky.core.player.sdk.common.PlayerState

import logging.Logger

import kotlin.math.max

class BufferHealthDataCollector(
    private val samplingInterval: Long
) : DataCollector<BufferHealthData> {
    private var lastBufferInMs = 0L
    private var lastMinBufferInMs = 0L
    private var lastMaxBufferInMs = 0L
    /**
     * -1 means the memory limit is not exceeded, and onMemoryLimiterChanged restores it whenever
     * the limit clears.
     */
    private var lastLimitedBufferInMs = -1L
    @VisibleForTesting
    internal var lastReportedTime = 0L
    private var lastPlayerState: PlayerState = PlayerState.STOPPED
    override suspend fun collect(): BufferHealthData {

        val canDrainBuffer = lastPlayerState == PlayerState.PLAYING
                || lastPlayerState == PlayerState.REBUFFERING
                || lastPlayerState == PlayerState.LOADING

        val now = System.currentTimeMillis()

        // Elapsed time counts only once a report exists, the gap exceeds samplingInterval and
        // playback drains; for example, 5000 ms reported 3000 ms ago while PLAYING with interval
        // 1000 yields 2000 ms.
        val timeDifferenceMs = if (lastReportedTime > 0 && (now - lastReportedTime) > samplingInterval && canDrainBuffer) {
            now - lastReportedTime
        } else 0L

        // Clamped so a long gap never reports a negative buffer.
        val currentBufferMs = max(0L, lastBufferInMs - timeDifferenceMs)

        Logger.debug(TAG) { "bufferedHealth $currentBufferMs" }

        return BufferHealthData(currentBufferMs, lastMinBufferInMs, lastMaxBufferInMs, lastLimitedBufferInMs)
    }

    override fun onBufferHealthChanged(bufferInMs: Long, minBufferInMs: Long, maxBufferInMs: Long) {
        lastBufferInMs = bufferInMs
        lastMinBufferInMs = minBufferInMs
        lastMaxBufferInMs = maxBufferInMs
        lastReportedTime = System.currentTimeMillis()
    }

    override fun onMemoryLimiterChanged(isMemoryExceeded: Boolean, allocatedMemory: Long, limitedBufferInMs: Long) {
        lastLimitedBufferInMs = if (isMemoryExceeded) limitedBufferInMs else -1L
    }

    override fun onPlayerStateChanged(state: PlayerState) {
        lastPlayerState = state
    }
    private companion object {
        const val TAG = "buffer"
    }

    override fun tag(): String {
        return TAG
    }
}
