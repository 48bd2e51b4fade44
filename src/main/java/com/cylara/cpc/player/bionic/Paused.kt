/*
 * Stores a pause timestamp and a threshold, then reports whether strictly more than the threshold
 * has passed since the pause. For example, paused at 1000 with threshold 500 gives false at 1500
 * and true at 1501. Before markAsPaused, both values are zero.
 */
package com.cylara.cpc.player.bionic

internal class Paused {
    private var pauseTimeInMs: Long = 0
    private var elapsedThresholdInMs: Long = 0

    fun isElapsedPauseTimeExceedThreshold(now: Long): Boolean =
        (now - pauseTimeInMs) > elapsedThresholdInMs

    fun markAsPaused(now: Long, thresholdInMs: Long) {
        this.pauseTimeInMs = now
        this.elapsedThresholdInMs = thresholdInMs
    }
}
