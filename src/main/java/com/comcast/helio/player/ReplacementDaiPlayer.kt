/*
 * Combines a content player and an ad player behind one Player, switching between them through a
 * SwapPlayerController for each ad break in the stream. Listeners on both players drive the
 * switches: a content-period transition, a scheduled timer firing, the ad player ending or
 * failing, a seek, or a detected stall. Ad breaks reported by the ad player are kept in a shared
 * list, and each reschedule turns them into timer tasks that post back to the main looper.
 * Position, duration and subtitle calls go to the content player, while playback state,
 * playWhenReady and volume come from the controller, so they follow whichever player is current.
 */
package com.comcast.helio.player

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.OptIn
import androidx.annotation.VisibleForTesting
import androidx.media3.common.Player as Media3Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.ui.CaptionStyleCompat

import com.comcast.helio.ads.AdBreak
import com.comcast.helio.player.error.MainContentStalledException
import com.comcast.helio.player.interfaces.Player
import com.comcast.helio.player.interfaces.SubtitlePlayer
import com.comcast.helio.player.interfaces.SwappablePlayer
import com.comcast.helio.player.model.SeekableTimeRange
import com.comcast.helio.player.state.SwapPlayerController
import com.comcast.helio.player.wrappers.HelioSubtitleView
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.PlayerErrorEvent
import com.comcast.helio.subscription.TimelineChangedEvent
import com.comcast.helio.subscription.UnexpectedException
import com.comcast.helio.util.LogRateLimiter

import java.util.Timer
import java.util.TimerTask

/**
 * Every listener registered in init, and every scheduled swap, runs on the main looper, and all of
 * them share allScheduledAdBreaks and timer.
 */
@OptIn(UnstableApi::class)
internal class ReplacementDaiPlayer(
    private val contentPlayer: SimplePlayer,
    private val adPlayer: SimpleAdPlayer,
    private val swapController: SwapPlayerController,
    private val stallThresholdInMilliseconds: Long? = null,
    private val clock: Clock = Clock.DEFAULT,
    private val eventSubscriptionManager: EventSubscriptionManager? = null,
) : Player, SubtitlePlayer {
    private companion object {
        private val TAG: String = ReplacementDaiPlayer::class.java.simpleName

        /**
         * Minimum gap between position log lines written from playbackPositionMs, which is polled
         * often.
         */
        private const val AD_PLAYER_LOG_RATE_MS: Long = 900

        /**
         * Lead time in milliseconds, subtracted from each ad break's distance so the scheduled
         * swap fires just before the break starts.
         */
        @Deprecated("")
        private const val SECURE_THRESHOLD_WINDOW_DELAY = 250L
    }

    // main-thread handler used to run ad break scheduling work
    private val handler = Handler(Looper.getMainLooper())
    // keep track of which AdBreaks we have scheduled
    private val allScheduledAdBreaks = mutableListOf<AdBreak>()
    /**
     * Replaced by configureAdBreakTimer on each reschedule, pause, stop and seek, because a
     * cancelled java.util.Timer rejects new tasks; release only cancels it.
     */
    private lateinit var timer: Timer
    private val logRateLimiter = LogRateLimiter(AD_PLAYER_LOG_RATE_MS)

    /**
     * The timer must exist before any listener can call rescheduleAdBreaks, so it is created
     * first.
     */
    init {
        configureAdBreakTimer()

        contentPlayer.addListener(
            { playbackState ->
                swapController.takeIf { it.isCurrentPlayer(adPlayer) && adPlayer.playWhenReady }?.let {
                    Log.d(TAG, "Content player state changed during ad playback: $playbackState")
                    if (playbackState == Media3Player.STATE_READY) {
                        // Track player (content) is ready again and adPlayer is the current one.
                        Log.d(TAG, "Ad player: restarting playback because content player state changed, state: $playbackState")
                        adPlayer.play()
                    } else {
                        Log.d(TAG, "Ad player: pausing playback because content player state changed, state: $playbackState")
                        adPlayer.pause()
                    }
                }

                if (playbackState == Media3Player.STATE_READY) {
                    // Reschedule ad breaks once content is ready.
                    rescheduleAdBreaks()
                }
            },
            { reason ->
                Log.i(TAG, "Content player position discontinuity reason: $reason, ${contentPlayer.clockForLogging}")

                // A content transition counts as an ad break start only if an ad break is pending,
                // the reason is an automatic period transition, and the new period carries the
                // ad's signal.
                if (isDiscontinuityForAdBreakStart(reason)) {
                    // The ad player did not reach STATE_READY, so content stays on.
                    if (adPlayer.playbackState != Media3Player.STATE_READY) {
                        // If the ad never became current, the break is reported as abandoned;
                        // content stays on either way.
                        if (!swapController.isCurrentPlayer(adPlayer)) {
                            Log.i(TAG, "Abandoned swap, ad player is not ready")
                            adPlayer.adAbandoned()
                        }
                        swapPlayer(contentPlayer)
                    } else if (swapController.isCurrentPlayer(contentPlayer)) {
                        swapToAdPlayer()
                    }
                } else {
                    Log.d(TAG, "Discontinuity did not belong to ad break. ${contentPlayer.clockForLogging}")
                }
            },
        )

        // New ad breaks are appended as they arrive, and the reschedule is posted to the main
        // looper so the timer and list are touched from one thread.
        adPlayer.registerOnAlternateContentScheduled {
            allScheduledAdBreaks.addAll(it)
            handler.post { rescheduleAdBreaks() }
        }

        adPlayer.addListener(
            { reason ->
                Log.i(TAG, "Ad player timeline change, reason: $reason, ${contentPlayer.clockForLogging}")
                logAdPlayerPosition()
                adPlayer.logAdDurationCheck()
            },
            { playbackState ->
                Log.d(TAG, "Ad player state changed: $playbackState")
                // Only STATE_ENDED acts: it reports the end of the ad, then returns to content;
                // other states are only logged.
                when (playbackState) {
                    Media3Player.STATE_BUFFERING -> {
                        Log.d(TAG, "Ad player buffer: ${contentPlayer.clockForLogging}")
                    }
                    Media3Player.STATE_READY -> {
                        Log.i(TAG, "Ad player ready: ${contentPlayer.clockForLogging}")
                    }
                    Media3Player.STATE_ENDED -> {
                        adPlayer.adEnded()
                        Log.i(TAG, "Ad break completed (STATE_ENDED), resuming main content: ${contentPlayer.clockForLogging}")
                        swapPlayer(contentPlayer)
                    }
                }
            },
            { error ->
                Log.e(TAG, "Ad player error.", error)
                // A failed break is dropped from the list before rescheduling, so its timer task
                // is not recreated; the remaining breaks are scheduled again.
                adPlayer.adBreakId?.let { adBreakId ->
                    clearFailedAdBreak(adBreakId)
                    rescheduleAdBreaks()
                }
                // Captured before any swap, so adFailed learns whether the failure happened on
                // screen.
                val isAdPlayerCurrent = swapController.isCurrentPlayer(adPlayer)
                adPlayer.adFailed(isAdPlayerCurrent)
                if (isAdPlayerCurrent) {
                    swapPlayer(contentPlayer)
                }
            },
            { reason ->
                Log.i(TAG, "Ad player position discontinuity, reason: $reason, ${contentPlayer.clockForLogging}")
                logAdPlayerPosition()
                adPlayer.logAdDurationCheck()
                adPlayer.handlePositionDiscontinuity()
            },
        )

        eventSubscriptionManager?.addEventSubscription(TimelineChangedEvent::class.java, ::handleTimelineChangedEvent)
    }

    /**
     * False when the ad player has no signal, or the current content period does not contain it; a
     * warning is logged in both cases.
     */
    private val isCorrectPeriodStartForAdBreak
        get() =
            (adPlayer.adBreakSignal?.let { signal ->
                contentPlayer.periodContainsSignal(signal)
            } ?: false).also { isOnAdBreakPeriod ->
                if (!isOnAdBreakPeriod) {
                    Log.w(TAG, "Period is not correct for ad break start.")
                }
            }

    /**
     * Position from the previous timeline event; null before the first, which counts as 0, so a
     * first event at position 0 already looks unchanged.
     */
    private var lastKnownPosition: Long? = null
    /**
     * Clock time when the position first stopped moving; cleared when it moves again or stall
     * checks are not allowed.
     */
    private var stalledTime: Long? = null
    /**
     * Stall timing runs only while playing and ready, so a pause or buffering period resets it
     * instead of counting as a stall.
     */
    private fun canCheckForStall(): Boolean =
        (playbackState == Media3Player.STATE_READY && playWhenReady).also { canCheck ->
            if (!canCheck) stalledTime = null
        }

    /**
     * With threshold 5000, equal positions seen at clock 1000 and 7000 give 7000 - 1000 = 6000, so
     * this returns true; any change in position returns false and restarts timing. With no
     * threshold set it is always false.
     */
    private fun isPlayerStalled(currentPosition: Long): Boolean {
        val stallThreshold = stallThresholdInMilliseconds ?: return false.also { stalledTime = null }
        val isTimeChangeZero = (currentPosition - (lastKnownPosition ?: 0)) == 0L
        if (isTimeChangeZero) {
            if (stalledTime == null) stalledTime = clock.elapsedRealtime()
            val now = clock.elapsedRealtime()
            return (now - stalledTime!!) >= stallThreshold
        } else {
            stalledTime = null
            return false
        }
    }

    override val playbackState: Int
        get() = swapController.playbackState

    override var playWhenReady: Boolean
        get() = swapController.playWhenReady
        set(value) {
            swapController.playWhenReady = value
        }

    override val bufferedPositionMs: Long
        get() = contentPlayer.bufferedPositionMs

    override val seekableTimeRange: SeekableTimeRange
        get() = contentPlayer.seekableTimeRange

    override val currentLiveOffsetMs: Long?
        get() = contentPlayer.currentLiveOffsetMs

    /**
     * Reads from whichever player is current, so the count switches source at each swap.
     */
    override val renderedFramesCount: Int
        get() =
            if (swapController.isCurrentPlayer(adPlayer)) {
                adPlayer.renderedFramesCount
            } else {
                contentPlayer.renderedFramesCount
            }

    /**
     * During an ad the position is the ad start plus the ad's own position, e.g. adStartTimeUs 60
     * 000 000 gives 60 000 ms, plus 3000 ms into the ad gives 63 000 ms; without a start time it
     * falls back to content.
     */
    override fun playbackPositionMs(): Long {
        if (adPlayer.hasNextAdBreak && logRateLimiter.shouldLog("ReplacementDaiPlayer.playbackPositionMs")) {
            logAdPlayerPosition()
        }
        return if (swapController.isCurrentPlayer(adPlayer)) {
            adPlayer.adStartTimeUs?.let { Util.usToMs(it) + adPlayer.currentPosition } ?: contentPlayer.playbackPositionMs()
        } else {
            contentPlayer.playbackPositionMs()
        }
    }

    override fun pause() {
        // A fresh timer drops every pending swap so no ad starts while paused; play reschedules
        // them from the current position.
        configureAdBreakTimer()
        if (swapController.isCurrentPlayer(adPlayer)) {
            adPlayer.pause()
        }
        contentPlayer.pause()
    }

    override fun play() {
        rescheduleAdBreaks()
        if (swapController.isCurrentPlayer(adPlayer)) {
            adPlayer.play()
        }
        contentPlayer.play()
    }

    override fun load() {
        contentPlayer.load()
    }

    /**
     * Both players are stopped after pending swaps are dropped; the list of ad breaks is kept.
     */
    override fun stop() {
        configureAdBreakTimer()
        adPlayer.stop()
        contentPlayer.stop()
    }

    override fun retry(playWhenReady: Boolean) = contentPlayer.retry(playWhenReady)

    override fun seekTo(
        timeMs: Long,
        exact: Boolean?,
    ) {
        // Leaving an ad by seeking reports it as failed, removes it from the list, and pauses the
        // ad player before the return to content.
        if (swapController.isCurrentPlayer(adPlayer)) {
            Log.w(TAG, "Seeking during an advert.")
            // Seeking during an advert marks it as failed.
            adPlayer.adBreakId?.let { adBreakId ->
                clearFailedAdBreak(adBreakId)
            }
            adPlayer.adFailed(true)
            adPlayer.pause()
        }
        // Clear allScheduledAdBreaks
        allScheduledAdBreaks.clear()
        // Call this here to ensure we no longer call any AdBreak we scheduled before calling seek
        configureAdBreakTimer()

        swapPlayer(contentPlayer) // in case seeking out of the ad
        // The swap back happens before the seek, so the content player is current when it seeks.
        contentPlayer.seekTo(timeMs, exact)
    }

    override val defaultPositionMs: Long
        get() = contentPlayer.defaultPositionMs

    override val durationMs: Long
        get() = contentPlayer.durationMs

    override var volume: Float
        get() = swapController.volume
        set(value) {
            swapController.volume = value
        }

    override fun refreshVideoView() = contentPlayer.refreshVideoView()

    /**
     * The timer is cancelled without a replacement, so no swap can fire after release; both
     * players are stopped before they are released.
     */
    override fun release() {
        releaseAdBreakTimer()
        adPlayer.stop()
        contentPlayer.stop()
        adPlayer.release()
        contentPlayer.release()
    }

    override fun addSubtitleView(view: HelioSubtitleView) = contentPlayer.addSubtitleView(view)

    override val subtitleView: HelioSubtitleView
        get() = contentPlayer.subtitleView

    override fun removeSubtitleView(view: HelioSubtitleView) = contentPlayer.removeSubtitleView(view)

    override fun setApplyEmbeddedSubtitleStyle(value: Boolean) {
        contentPlayer.setApplyEmbeddedSubtitleStyle(value)
    }

    override fun setSubtitleAppearance(
        styleCompat: CaptionStyleCompat,
        textSize: Float?,
        textSizeUnit: Int,
    ) {
        contentPlayer.setSubtitleAppearance(styleCompat, textSize, textSizeUnit)
    }

    override fun setSubtitleVerticalOffset(verticalOffset: Int) {
        contentPlayer.setSubtitleVerticalOffset(verticalOffset)
    }

    /**
     * The thread is not a daemon, so a live timer keeps its thread alive until cancelled.
     */
    private fun configureAdBreakTimer() {
        releaseAdBreakTimer()
        timer = Timer("ReplacementDaiPlayer AdBreak Scheduler Timer", false)
    }

    private fun releaseAdBreakTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    private fun logAdPlayerPosition() {
        Log.d(
            TAG,
            "Ad player current position: ${adPlayer.currentPosition} ms" +
                ", buffer position=${adPlayer.bufferedPositionMs} ms" +
                ", duration: ${adPlayer.durationMs} ms" +
                ", ${contentPlayer.clockForLogging}",
        )
    }

    // Detects a stalled player from timeline position updates
    @VisibleForTesting
    internal fun handleTimelineChangedEvent(timelineChangedEvent: TimelineChangedEvent) {
        // Events without an event time are ignored and do not update lastKnownPosition.
        timelineChangedEvent.eventTime?.let {
            val currentPlaybackPositionMs = it.currentPlaybackPositionMs
            if (canCheckForStall() && isPlayerStalled(currentPlaybackPositionMs)) {
                // A stall during an ad reports it, reschedules, and returns to content; a stall on
                // content is raised as a player error event.
                if (swapController.isCurrentPlayer(adPlayer)) {
                    adPlayer.adStalled()
                    rescheduleAdBreaks()
                    swapPlayer(contentPlayer)
                } else {
                    eventSubscriptionManager?.handleEvent(PlayerErrorEvent(timelineChangedEvent.eventTime, UnexpectedException(MainContentStalledException())))
                }
            }
            // Updated on every event with a time, stalled or not, so the next event is compared
            // with this one.
            lastKnownPosition = currentPlaybackPositionMs
        }
    }

    /**
     * Each call cancels every pending swap and schedules one per listed break, so repeated calls
     * never stack tasks.
     */
    private fun rescheduleAdBreaks() {
        // Clear all previously scheduled swaps and schedule one for each known AdBreak
        configureAdBreakTimer()
        for (alternateContent: AdBreak in allScheduledAdBreaks) {
            // Content position in microseconds, the same unit as each break's startTimeUs.
            val now = Util.msToUs(contentPlayer.playbackPositionMs())
            // Set the timeout roughly 250 ms before the AdBreak should start
            val secureThreshold = SECURE_THRESHOLD_WINDOW_DELAY
            // A break at 10 000 000 us with content at 8000 ms gives (10 000 000 - 8 000 000) /
            // 1000 - 250 = 1750 ms.
            val timeToAdBreakStart = ((alternateContent.startTimeUs - now) / 1000) - secureThreshold

            Log.i(TAG, "Schedule adBreak swap in $timeToAdBreakStart ms")
            // only set a swap if it will happen in the future
            if (timeToAdBreakStart > 0) {
                // Breaks whose swap time is zero or already past are skipped; only later breaks
                // get a task.
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // The task runs on the timer thread, so the swap is posted to the
                            // front of the main queue to act before other pending work.
                            handler.postAtFrontOfQueue {
                                Log.i(TAG, "AdBreak swap called by scheduled timeout")
                                // The swap needs content set to play and the ad player READY; if
                                // not, this break is left to the period-transition path.
                                if (contentPlayer.playWhenReady && adPlayer.playbackState == Media3Player.STATE_READY) {
                                    swapToAdPlayer()
                                }
                            }
                        }
                    },
                    timeToAdBreakStart,
                )
            }
        }
    }

    /**
     * Only the first break with a matching id is removed, so duplicates with the same id stay in
     * the list.
     */
    private fun clearFailedAdBreak(adBreakId: String) {
        allScheduledAdBreaks.firstOrNull { it.id == adBreakId }?.let { failedAds ->
            Log.w(TAG, "Clear failed AdBreak $failedAds.")
            allScheduledAdBreaks.remove(failedAds)
        }
    }

    private fun isDiscontinuityForAdBreakStart(discontinuityReason: Int): Boolean =
        adPlayer.hasNextAdBreak && discontinuityReason == Media3Player.DISCONTINUITY_REASON_AUTO_TRANSITION &&
            isCorrectPeriodStartForAdBreak

    private fun swapToAdPlayer() {
        // Check that the adPlayer isn't already current
        if (!swapController.isCurrentPlayer(adPlayer)) {
            // Long.MAX_VALUE is used only in the log line when no start time is known.
            val startTime = adPlayer.adBreakStartTimeUs ?: Long.MAX_VALUE
            Log.i(TAG, "Swapping for ad break at: ${Util.usToMs(startTime)} ms")
            logAdPlayerPosition()
            adPlayer.logAdDurationCheck()
            swapPlayer(adPlayer)
            // adStarted is reported after the swap, and never if the ad player was already
            // current.
            adPlayer.adStarted()
        }
    }

    /**
     * No-op when the player is already current, so callers may call this repeatedly without
     * swapping twice.
     */
    private fun swapPlayer(player: SwappablePlayer) {
        if (!swapController.isCurrentPlayer(player)) {
            Log.d(
                TAG,
                "Swapping players (current player = ${if (swapController.isCurrentPlayer(contentPlayer)) "content" else "ad"}): ${contentPlayer.clockForLogging}",
            )
            swapController.swapPlayer(player)
        }
    }
}
