/*
 * Wraps a SessionEventListener so that most calls pass straight through by delegation, while
 * status and playback-time updates are intercepted to hold back REBUFFERING after ads have played.
 * Ad callbacks arm a delay window once playback has started, and the first PLAYING decides whether
 * non-forced arming is ever allowed. A change of position ends the window. A delayed REBUFFERING
 * runs as a cancellable job on threadScope, and any other status cancels it and is dispatched at
 * once. Every status dispatch goes through dispatchStatus, which drops a repeat of the last
 * status.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.sessionController

import app.ads.AdEventListener
import app.player.session.PlaybackStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.util.ThreadScope
import logging.Logger

/**
 * Forwards session events to [sessionEventListener], optionally delaying REBUFFERING
 * status updates by [SessionOptions.livePrerollBufferingEventDelayMs] once ads have played.
 */
class DelayedStatusChangedController(
    private val sessionEventListener: SessionEventListener,
    private val sessionOptions: SessionOptions,
    private val threadScope: ThreadScope
) : SessionEventListener by sessionEventListener, AdEventListener {
    private companion object {
        private val TAG: String = DelayedStatusChangedController::class.java.name
    }

    /**
     * Pending delayed REBUFFERING, which each incoming status either replaces or cancels.
     */
    private var rebufferingJob: Job? = null
    private var lastStatus: PlaybackStatus? = null
    /**
     * Reset to null when arming, so progress is only counted once two positions have been seen
     * after the arm.
     */
    private var lastPlaybackTime: Long? = null
    private var playbackStarted = false
    /**
     * Latched true when playback starts with no ad break received, or when the live preroll
     * completes, and from then on it blocks non-forced arming.
     */
    private var neverDelay = false
    private var delayRebuffering = false
    private var adBreakReceived = false

    /**
     * The status is used only for the log message, and the job reference is cleared even when no
     * job exists.
     */
    private fun cancelRebufferingDelay(status: PlaybackStatus) {
        rebufferingJob?.let { rebufferingJob ->
            Logger.debug(TAG) { "Active delayed REBUFFERING cancelled. Received $status status." }
            rebufferingJob.cancel()
        }
        rebufferingJob = null
    }

    private fun cancelDelayAndDispatch(status: PlaybackStatus) {
        cancelRebufferingDelay(status)
        dispatchStatus(status)
    }

    /**
     * Only the first PLAYING counts. If onAdBreakDataReceived has not been called before it,
     * rebuffering is never delayed by later ad events.
     */
    private fun markPlaybackStarted(status: PlaybackStatus) {
        if (!playbackStarted && status == PlaybackStatus.PLAYING) {
            playbackStarted = true
            if (!adBreakReceived) {
                Logger.debug(TAG) { "No adbreak received. Never delay rebuffering events." }
                neverDelay = true
            }
        }
    }

    /**
     * force lets onLivePrerollCompleted arm even though it has just set neverDelay. Nothing is
     * armed before playback has started.
     */
    private fun armDelay(force: Boolean) {
        if (playbackStarted && (force || !neverDelay)) {
            delayRebuffering = true
            lastPlaybackTime = null
        }
    }

    /**
     * Repeats are dropped, so REBUFFERING followed by REBUFFERING is posted once. lastStatus
     * changes before the post, so a delayed REBUFFERING arriving after a dispatched one is also
     * dropped.
     */
    private fun dispatchStatus(status: PlaybackStatus) {
        if (lastStatus != status) {
            lastStatus = status
            threadScope.postInMainThreadIfNeeded {
                sessionEventListener.sessionStatusChanged(status)
            }
        }
    }

    /**
     * Cancelling first means a second REBUFFERING restarts the full delay instead of running two
     * timers.
     */
    private fun scheduleRebufferingStatus(delayMs: Long) {
        cancelRebufferingDelay(PlaybackStatus.REBUFFERING)
        rebufferingJob = threadScope.runCancellable {
            Logger.debug(TAG) { "Delay REBUFFERING event by $delayMs ms." }
            delay(delayMs)
            dispatchStatus(PlaybackStatus.REBUFFERING)
        }
    }

    fun isRebufferingDelayActive(): Boolean {
        return rebufferingJob?.isActive == true
    }

    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        adBreakReceived = true
    }

    override fun onAdError(
        error: CommonPlayerError,
        data: AdData?,
        adBreak: AdBreakData?
    ) {
        armDelay(false)
    }

    override fun onAdInsertionException(exception: AdInsertionException) {
        armDelay(false)
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        armDelay(false)
    }

    /**
     * Arms, forced, only when neverDelay is still false, which happens on the first call if ad
     * breaks were seen. Later calls only forward the event.
     */
    override fun onLivePrerollCompleted() {
        if (!neverDelay) {
            neverDelay = true
            armDelay(true)
        }
        threadScope.postInMainThreadIfNeeded {
            sessionEventListener.onLivePrerollCompleted()
        }
    }

    override fun sessionStatusChanged(status: PlaybackStatus) {
        markPlaybackStarted(status)
        val prerollBufferingDelayMs = sessionOptions.livePrerollBufferingEventDelayMs
        // Example: with the delay at 2000 and the window armed, REBUFFERING is dispatched after
        // 2000 ms unless PLAYING arrives first, which cancels the job and dispatches PLAYING. A
        // REBUFFERING that arrives outside the window is dispatched immediately.
        if (delayRebuffering && prerollBufferingDelayMs > 0L && status == PlaybackStatus.REBUFFERING) {
            scheduleRebufferingStatus(prerollBufferingDelayMs)
        } else {
            cancelDelayAndDispatch(status)
        }
    }

    override fun playbackCurrentTimeChanged(time: Long) {
        if (playbackStarted) {
            val lastPlaybackTime = lastPlaybackTime
            // Playback has progressed once the position moves to a new positive value.
            val progressed = lastPlaybackTime != null && time > 0L && time != lastPlaybackTime
            // Example: after arming, positions 5000 then 5000 keep the window open, while 5000
            // then 6000 close it.
            if (delayRebuffering && progressed) {
                delayRebuffering = false
            }
            this.lastPlaybackTime = time
        }
        // Forwarded on every call, even before playback has started.
        threadScope.postInMainThreadIfNeeded {
            sessionEventListener.playbackCurrentTimeChanged(time)
        }
    }
}
