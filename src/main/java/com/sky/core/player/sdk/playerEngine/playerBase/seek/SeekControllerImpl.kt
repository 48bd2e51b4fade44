/*
 * Shared seek logic for the live and VOD controllers, holding a Kodein-injected seek queue, the
 * target of the seek in progress and a small pool of ad-status trackers. Seek requests end in
 * internalSeek, which records the target, asks the engine to seek and reports SEEKING to every
 * listener. Engine seek events then come back through handleSeekEvent, which maps the stitched
 * position to main-content time, fires seek-started or did-seek callbacks and clears the target
 * once the seek is processed. Queued seeks are released one at a time through
 * handleSeekAfterAdBreak, nextSeekQueueItem and updateSeekQueueAndExecute.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.seek

import com.comcast.helio.api.HelioVideoEngine
import com.comcast.helio.subscription.SeekEvent
import com.comcast.helio.subscription.SeekEvent.State.PROCESSED
import com.comcast.helio.subscription.SeekEvent.State.STARTED
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.PlayerState.LOADING
import com.sky.core.player.sdk.common.PlayerState.PAUSED
import com.sky.core.player.sdk.common.PlayerState.PLAYING
import com.sky.core.player.sdk.common.PlayerState.SEEKING
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import app.player.session.PlayerStateList
import ads.timeline.AdBreakTimeline
import ads.timeline.AdStatusTracker
import logging.Logger
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.max
import org.kodein.di.DI
import org.kodein.di.instance

internal abstract class SeekControllerImpl(
    kodein: DI
) : SeekController {

    private val tag: String = SeekControllerImpl::class.java.simpleName

    /**
     * Delegated to Kodein, so the queue instance and how it behaves across threads come from the
     * DI binding.
     */
    private val seekQueue: Queue<Pair<Long, Boolean>> by kodein.instance()
    /**
     * Non-null from internalSeek until the next PROCESSED seek event; skipAdSeek doesn't set it.
     */
    override var seekingToInMillis: Long? = null
    /**
     * Updated on every event, including LOADING ones, so the no-op check always compares against
     * the immediately preceding event.
     */
    private var lastKnownSeekEvent: SeekEvent? = null

    /**
     * Trackers are borrowed with remove() and returned with offer() around each resolveAdStatus
     * call; if more than five are out at once, remove() throws.
     */
    protected val stitchedTimelinePool: Queue<AdStatusTracker> = ConcurrentLinkedQueue<AdStatusTracker>().apply {
        repeat(STITCHED_TIMELINE_POOL_SIZE) {
            offer(AdStatusTracker())
        }
    }

    /**
     * Handles a seek that did not move the playhead: if the previous event was STARTED at the same
     * position and the player is SEEKING after PAUSED or PLAYING, listeners and the callback get
     * that earlier state back in place of SEEKING.
     */
    private fun emitFakedPauseOrPlayingEventIfNeeded(
        event: SeekEvent,
        stateHistory: PlayerStateList,
        state: PlayerState?,
        list: List<@JvmSuppressWildcards PlayerEngineItemListener>,
        lastKnownPlayStateCallback: (PlayerState) -> Unit
    ) {
        // Abort early if there is no previous SeekEvent to compare with
        val lastKnownSeekEvent = lastKnownSeekEvent ?: return

        val isStarted = lastKnownSeekEvent.state == STARTED
        val isSamePosition = event.eventTime?.currentPlaybackPositionMs == lastKnownSeekEvent.eventTime?.currentPlaybackPositionMs
        val isSeekingFromPlayable = state == SEEKING && (stateHistory.previousState == PAUSED || stateHistory.previousState == PLAYING)

        if (!isStarted || !isSamePosition || !isSeekingFromPlayable) return

        // Already known to be non-null from isSeekingFromPlayable; this line only narrows the
        // type.
        val previousState = stateHistory.previousState ?: return

        Logger.debug(tag) { "Emitting fake ${previousState.name} event because of no-op seeking" }

        list.forEach { it.playbackStateChanged(previousState) }
        lastKnownPlayStateCallback.invoke(previousState)
    }

    override fun handleSeekAfterAdBreak(
        data: AdBreakData?,
        seekAction: (positionMs: Long, allowToSeekToPreviousKeyFrame: Boolean) -> Unit
    ) {
        // If the ad break is equal to the queued item, we skip this seek event
        val seekQueueItemToFire = seekQueue.poll()?.let {
            // Only the head of the queue is used: it is dropped without firing when its position
            // equals the break's startTime, so a queued 60_000 after a break starting at 60_000 is
            // discarded; with null data it always fires.
            when (data == null || it.first != data.startTime) {
                true -> it
                else -> null
            }
        }

        seekQueueItemToFire?.let {
            seekAction.invoke(it.first, it.second)
        }
    }

    override fun handleSeekEvent(
        seekEvent: SeekEvent,
        stateHistory: PlayerStateList,
        state: PlayerState?,
        adBreaks: List<AdBreakData>,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>,
        lastKnownPlayheadReset: () -> Unit,
        lastKnownPlayStateCallback: (PlayerState) -> Unit,
        fireAdhocListenersAction: () -> Unit
    ) {
        // ensure to never accidentally emit seek events on LOADING state
        if (state != LOADING) {
            fireAdhocListenersAction.invoke()

            // A missing or negative position is treated as 0.
            val position = max(0L, seekEvent.eventTime?.currentPlaybackPositionMs ?: 0L)

            val timeline = AdBreakTimeline.resolveAdStatus(
                out = stitchedTimelinePool.remove(),
                stitchedAds = adBreaks,
                stitchedPositionInMillis = position
            ).also {
                stitchedTimelinePool.offer(it)
            }

            // Content position from the timeline, floored at 0; STARTED listeners get both this
            // value and the raw stitched position.
            val transformedPosition = max(0L, timeline.mainContentPlaybackTime)

            when (seekEvent.state) {
                STARTED -> {
                    // The playhead is reset before listeners hear that the seek started.
                    lastKnownPlayheadReset.invoke()
                    eventConsumer.forEach {
                        it.playbackSeekStarted(transformedPosition, position)
                    }
                }
                PROCESSED -> {
                    seekingToInMillis = null
                    // Must run before lastKnownSeekEvent is overwritten below, since it compares
                    // against the previous event.
                    emitFakedPauseOrPlayingEventIfNeeded(seekEvent, stateHistory, state, eventConsumer, lastKnownPlayStateCallback)
                    eventConsumer.forEach { it.playerDidSeek(transformedPosition) }
                }
                else -> { /* do nothing */ }
            }
        }

        lastKnownSeekEvent = seekEvent
    }

    fun internalSeek(
        engine: HelioVideoEngine?,
        position: Long,
        accurate: Boolean,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>
    ) {
        seekingToInMillis = position
        engine?.seekTo(position, accurate)
        // Listeners get SEEKING even when engine is null and no seek was issued.
        eventConsumer.forEach { it.playbackStateChanged(SEEKING) }
    }

    override fun nextSeekQueueItem(): Pair<Long, Boolean>? = seekQueue.poll()

    override fun seekToPlaybackStart(
        engine: HelioVideoEngine?,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>
    ) {
        // Drops pending queued seeks so none of them can fire after this seek to 0.
        seekQueue.clear()
        internalSeek(
            engine = engine,
            position = 0L,
            accurate = true,
            eventConsumer = eventConsumer
        )
    }

    override fun skipAdSeek(
        engine: HelioVideoEngine?,
        seekPosition: Long,
        listenerUpdateAction: () -> Unit
    ) {
        // Uses the engine's default accuracy and leaves seekingToInMillis and listener state
        // unchanged; only listenerUpdateAction runs.
        engine?.seekTo(seekPosition)
        listenerUpdateAction.invoke()
    }

    override fun updateSeekQueueAndExecute(
        updateSeekQueue: List<Pair<Long, Boolean>>,
        seekAction: (positionMs: Long, allowToSeekToPreviousKeyFrame: Boolean) -> Unit
    ) {
        // Replaces rather than merges, so earlier items are lost; the first new item fires at once
        // and the rest wait for handleSeekAfterAdBreak or nextSeekQueueItem.
        seekQueue.clear()
        seekQueue.addAll(updateSeekQueue)

        seekQueue.poll()?.let {
            seekAction.invoke(it.first, it.second)
        }
    }

    companion object {
        /**
         * The maximum number of trackers that can be borrowed from the pool at the same time.
         */
        private const val STITCHED_TIMELINE_POOL_SIZE = 5
    }
}
