/*
 * Turns player events into playback performance metrics, kept in a single mutable record that is
 * exposed read-only through data. The constructor wires the player and settings into that record,
 * then registers one handler per event type with the subscription manager; each handler updates
 * counters or timestamps. Startup timings are measured from the last IDLE seen before the first
 * BUFFERING and are written only once, while -1 marks a metric not yet recorded. Play-state
 * transitions also drive pause and resume, which secondsPlayed uses to leave out paused time.
 */
package com.comcast.helio.performance

import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.player.interfaces.Player
import com.comcast.helio.subscription.BufferingEvent
import com.comcast.helio.subscription.DroppedFramesEvent
import com.comcast.helio.subscription.EstimatedBandwidthChangedEvent
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.FrameRateEvent
import com.comcast.helio.subscription.PlayStartedEvent
import com.comcast.helio.subscription.PlayStateChangedEvent
import com.comcast.helio.subscription.PlayerState
import com.comcast.helio.subscription.SeekEvent

import java.util.Date

internal class PerformanceMetricsCollector(
    eventSubscriptionManager: EventSubscriptionManager,
    player: Player,
    playerComponentFactory: BasePlayerComponentFactory,
) {
    private data class MutablePerformanceMetricsData(
        override var timeToFirstByte: Long = -1L,
        override var timeToLoad: Long = -1L,
        override var timeToStart: Long = -1L,
        override var timeToFirstFrame: Long = -1L,
        override var timeToPrepare: Long = -1L,
        override var frameRate: Float = 0F,
        override var droppedFrameCount: Long = -1L,
        override var estimatedBandwidth: Long = -1L,
        override var emptyBufferCount: Long = -1L,
        override var totalBufferingTime: Long = -1L,
        override var lastSeekTime: Long = -1L,
    ) : PerformanceMetricsData {
        /**
         * Set on each start of playback; secondsSpent reads 0 until then.
         */
        var playbackStartDate: Date? = null
        /**
         * Set by the collector's init before any handler can run; reading bufferLength before that
         * throws.
         */
        lateinit var player: Player
        lateinit var playerComponentFactory: BasePlayerComponentFactory

        /**
         * Whole seconds from completed pauses, kept separate from any pause still in progress.
         */
        private var previousPauseTimeTotal: Long = 0
        private var currentPauseDate: Date? = null

        override val bufferLength: Long
            get() = player.getBufferedPositionMs() - player.playbackPositionMs()

        override val bufferTime: Long
            get() = playerComponentFactory.playerSettings.playbackBufferMs.toLong()

        // Seconds played is different than seconds spent.
        // It excludes time spent paused.
        override val secondsPlayed: Long
            get() {
                // Example: started 100 s ago, earlier pauses total 20 s, and the current pause
                // began 5 s ago, giving 100 - 20 - 5 = 75.
                val playedMs = secondsSpent - previousPauseTimeTotal
                val currentPauseMs = currentPauseDate?.getSecondsSince() ?: 0
                return playedMs - currentPauseMs
            }

        // Duration since playback has started, in seconds.
        override val secondsSpent: Long
            get() = playbackStartDate?.getSecondsSince() ?: 0

        fun pausePlayback() {
            // Repeated pause calls keep the first pause time, so a pause is not restarted while it
            // is still running.
            if (currentPauseDate == null) {
                currentPauseDate = Date()
            }
        }

        fun resumePlayback() {
            if (currentPauseDate != null) {
                // Resuming without an open pause changes nothing.
                previousPauseTimeTotal += currentPauseDate?.getSecondsSince() ?: 0
                currentPauseDate = null
            }
        }
    }

    private val mutableProvider = MutablePerformanceMetricsData()

    /**
     * Live view of the same object, so readers see later updates without asking again.
     */
    val data: PerformanceMetricsData
        get() = mutableProvider

    private var lastSeekStartDate: Date? = null
    private var lastPlaybackInitDate: Date? = null
    private var bufferStartDate: Date? = null
    private var playStateInitialized: Boolean = false
    private var playStatePrepared: Boolean = false
    private var playStateStarted: Boolean = false

    private val bitrateSubscription: (event: EstimatedBandwidthChangedEvent) -> Unit = {
        if (mutableProvider.timeToFirstByte == -1L) {
            // Only the first bandwidth estimate fixes timeToFirstByte, using the event's own
            // elapsed time.
            mutableProvider.timeToFirstByte = it.elapsedMs.toLong()
        }

        if (it.bandwidthBps != mutableProvider.estimatedBandwidth) {
            mutableProvider.estimatedBandwidth = it.bandwidthBps
        }
    }

    private val playStateChangedSubscription: (event: PlayStateChangedEvent) -> Unit = {
        when (it.newPlaybackState) {
            PlayerState.IDLE -> {
                // Each IDLE before the first BUFFERING moves the init time later, so startup
                // timings count from the last one.
                if (!playStateInitialized) {
                    recordPlaybackInit()
                }
            }

            PlayerState.BUFFERING -> {
                if (!playStateInitialized) {
                    playStateInitialized = true
                    recordPlaybackLoad()
                } else {
                    // After startup, any BUFFERING opens a pause, so time spent rebuffering is
                    // left out of secondsPlayed.
                    recordPlaybackPause()
                }
            }

            PlayerState.READY -> {
                if (!playStatePrepared) {
                    playStatePrepared = true
                    recordTimeToPrepare()
                }

                // The first READY with playWhenReady counts as the start. Later READY states
                // resume if playWhenReady is true, or pause if playback has started and it is
                // false.
                if (!playStateStarted && it.playWhenReady) {
                    playStateStarted = true
                    recordPlaybackStart()
                } else if (it.playWhenReady) {
                    recordPlaybackResume()
                } else if (playStateStarted) {
                    recordPlaybackPause()
                }
            }

            else -> {}
        }
    }

    private val playStartedSubscription: (event: PlayStartedEvent) -> Unit = {
        recordTimeToFirstFrame()
    }

    private val bufferingSubscription: (event: BufferingEvent) -> Unit = {
        if (it.playWhenReady) {
            if (it.isBuffering) {
                recordBufferStart()
            } else {
                recordBufferEnd()
            }
        }
    }

    private val seekSubscription: (event: SeekEvent) -> Unit = {
        if (it.state == SeekEvent.State.STARTED && null == lastSeekStartDate) {
            lastSeekStartDate = Date()
        } else {
            // Without a recorded start, the seek time is stored as 0.
            mutableProvider.lastSeekTime = lastSeekStartDate?.getMillisecondsSince() ?: 0L
            lastSeekStartDate = null
        }
    }

    private val frameRateSubscription: (event: FrameRateEvent) -> Unit = {
        mutableProvider.frameRate = it.mediaLoadData.trackFormat?.frameRate ?: 0F
    }

    private val droppedFrameSubscription: (event: DroppedFramesEvent) -> Unit = {
        if (mutableProvider.droppedFrameCount == -1L) {
            mutableProvider.droppedFrameCount = 0
        }

        mutableProvider.droppedFrameCount += it.droppedFrames.toLong()
    }

    init {
        // These must come before the subscriptions, since handlers and readers depend on both
        // lateinit fields.
        mutableProvider.player = player
        mutableProvider.playerComponentFactory = playerComponentFactory

        eventSubscriptionManager.addEventSubscription(EstimatedBandwidthChangedEvent::class.java, bitrateSubscription)
        eventSubscriptionManager.addEventSubscription(PlayStateChangedEvent::class.java, playStateChangedSubscription)
        eventSubscriptionManager.addEventSubscription(PlayStartedEvent::class.java, playStartedSubscription)
        eventSubscriptionManager.addEventSubscription(FrameRateEvent::class.java, frameRateSubscription)
        eventSubscriptionManager.addEventSubscription(DroppedFramesEvent::class.java, droppedFrameSubscription)
        eventSubscriptionManager.addEventSubscription(BufferingEvent::class.java, bufferingSubscription)
        eventSubscriptionManager.addEventSubscription(SeekEvent::class.java, seekSubscription)
    }

    private fun recordBufferStart() {
        // Duplicate start events do nothing until an end clears the date, so the count is not
        // inflated.
        if (bufferStartDate == null) {
            if (mutableProvider.emptyBufferCount == -1L) {
                mutableProvider.emptyBufferCount = 0
            }

            mutableProvider.emptyBufferCount++
            bufferStartDate = Date()
        }
    }

    private fun recordBufferEnd() {
        if (mutableProvider.totalBufferingTime == -1L) {
            mutableProvider.totalBufferingTime = 0
        }

        // An end without a matching start adds 0, but it still changes a -1 total to 0.
        mutableProvider.totalBufferingTime += bufferStartDate?.getMillisecondsSince() ?: 0L
        bufferStartDate = null
    }

    private fun recordPlaybackInit() {
        lastPlaybackInitDate = Date()
    }

    private fun recordPlaybackLoad() {
        if (mutableProvider.timeToLoad == -1L) {
            // If no IDLE came first, the init date is null and the timing is stored as 0.
            mutableProvider.timeToLoad = lastPlaybackInitDate?.getMillisecondsSince() ?: 0L
        }
    }

    private fun recordTimeToFirstFrame() {
        if (mutableProvider.timeToFirstFrame == -1L) {
            mutableProvider.timeToFirstFrame = lastPlaybackInitDate?.getMillisecondsSince() ?: 0L
        }
    }

    private fun recordTimeToPrepare() {
        if (mutableProvider.timeToPrepare == -1L) {
            mutableProvider.timeToPrepare = lastPlaybackInitDate?.getMillisecondsSince() ?: 0L
        }
    }

    private fun recordPlaybackPause() {
        mutableProvider.pausePlayback()
    }

    private fun recordPlaybackResume() {
        mutableProvider.resumePlayback()
    }

    private fun recordPlaybackStart() {
        if (mutableProvider.timeToStart == -1L) {
            mutableProvider.timeToStart = lastPlaybackInitDate?.getMillisecondsSince() ?: 0L
        }

        // Resets on every start. Because timeToStart is guarded, only the first start sets it, but
        // a restart would reset secondsSpent.
        mutableProvider.playbackStartDate = Date()
    }
}
