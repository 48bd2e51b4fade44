package com.solroria.adinsertion.components

import com.solroria.common.time.ReTime

/**
 * Told by the StallDetector what a stall calls for.
 */
interface StallDetectorListener {
    /** The playhead did not move since the previous check. */
    fun onStallDetected()

    /** The playhead stood still for the most checks allowed in a row: playback is to be restarted. */
    fun onStallRecovery()

    /** Restarting did not help as often as allowed: the stall is fatal. */
    fun onFatalStall()
}

/**
 * Checked with the playhead at each stall poll while content plays. A check whose playhead equals
 * the previous one is a stall; maxStallCount stalls in a row ask for a recovery, and once
 * maxFatalErrorRetries recoveries have not got the playhead moving, the next one is fatal. A moving
 * playhead starts both counts afresh.
 */
class StallDetector(
    private val listener: StallDetectorListener,
    private val maxStallCount: Int,
    private val maxFatalErrorRetries: Int
) {
    private var lastTime: ReTime? = null
    private var stallCount = 0
    private var recoveries = 0

    fun checkForStall(currentTime: ReTime) {
        if (currentTime != lastTime) {
            lastTime = currentTime
            stallCount = 0
            recoveries = 0
            return
        }
        stallCount++
        listener.onStallDetected()
        if (stallCount < maxStallCount) return
        stallCount = 0
        if (recoveries++ < maxFatalErrorRetries) listener.onStallRecovery() else listener.onFatalStall()
    }
}
