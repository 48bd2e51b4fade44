/*
 * Drives automatic forward and backward scrubbing as a state machine held in a BehaviorSubject
 * that starts Idle and is exposed as a Flowable. dispose() and start() read one player state, then
 * begin, speed up or turn scrubbing in their direction. pause() parks the running state inside a
 * ScrubPausedState, resume() restores it, and stop() returns to Idle. While a running state is
 * current, a 300 ms timer on a new-thread scheduler steps it on each tick, and scrubbing falls
 * back to Idle once the position leaves the open range between 0 and duration. The player-state
 * query and the timer share one DisposableMap under separate keys.
 */
package com.cylara.app.feature.vodplayer.domain

import com.cylara.app.feature.vodplayer.domain.model.AdPodProgress
import com.cylara.app.feature.vodplayer.domain.model.PlaybackSpeed
import com.cylara.app.feature.vodplayer.domain.model.PlaybackStateBase
import com.cylara.app.feature.vodplayer.domain.model.ScrubPausedState
import com.cylara.app.feature.vodplayer.domain.model.VodAutoScrubStateBackward
import com.cylara.app.feature.vodplayer.domain.model.VodAutoScrubStateForward
import com.cylara.app.feature.vodplayer.domain.model.VodAutoScrubStateIdle
import com.cylara.app.feature.vodplayer.domain.model.VodModelBase
import com.cylara.app.feature.vodplayer.domain.model.asVideoPlayback
import com.cylara.app.feature.vodplayer.domain.model.isVideoPlaybackLike
import com.cylara.app.feature.vodplayer.domain.model.reverse
import com.cylara.app.feature.vodplayer.domain.model.step
import app.logging.Log2
import com.cylara.lib.reactive.DisposableMap
import com.cylara.lib.reactive.SchedulerProvider
import com.cylara.lib.reactive.requireValue
import com.cylara.lib.reactive.scheduleAction
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class VodAutoScrubberImpl(
        private val playerStateProvider: PlayerStateProvider,
        private val schedulers: SchedulerProvider
) : VodStateHolder {

    /**
     * Subscribers get the current state at once, since the subject always holds a value.
     */
    override val state get() = stateFlowable

    private val stateSubject = BehaviorSubject.createDefault<VodModelBase>(VodAutoScrubStateIdle)
    /**
     * LATEST keeps only the newest state for a slow subscriber, so that subscriber may skip
     * intermediate scrub positions.
     */
    private val stateFlowable = stateSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Holds the timer and the pending player-state query under the keys in the companion object.
     * disposeAll() ends both of them.
     */
    private val disposables = DisposableMap()

    /**
     * Each tick reads the current state afresh. Speed or direction changes published by dispose()
     * or start() therefore take effect on the next tick without restarting the timer.
     */
    private fun scheduleScrubbing() {
        disposables.put(
                DISPOSABLE_SCRUBBING,
                Flowable.interval(300, TimeUnit.MILLISECONDS, schedulers.newThreadScheduler())
                        .doOnSubscribe { Log2.debug(TAG, "[scheduleScrubbing] no args") }
                        .subscribe(
                                { timer ->
                                    val state = stateSubject.requireValue()
                                    // A state that is not AdPodProgress, such as a paused or idle
                                    // one, turns the tick into a logged no-op, and the timer
                                    // itself keeps running.
                                    if (state !is AdPodProgress) {
                                        Log2.error(TAG,
                                                "[scheduleScrubbing] rejected (state is not Running): %s",
                                                state
                                        )
                                        return@subscribe
                                    }

                                    Log2.verbose(
                                            TAG,
                                            "[scheduleScrubbing] triggered: %s",
                                            timer
                                    )

                                    // step() derives the next position from the current state. Its
                                    // result is published before the edge check, so subscribers
                                    // also see the final position.
                                    val next = state.step()

                                    stateSubject.publish(next)

                                    // keep scrubbing while the position stays strictly inside the playable range
                                    if (next.timeElapsed > 0 && next.timeElapsed < next.duration) return@subscribe

                                    Log2.warn(
                                            TAG,
                                            "[scheduleScrubbing] reached edge: %s",
                                            next
                                    )
                                    // For example, with duration 600, a step that lands on or past
                                    // 600, or on or below 0, ends scrubbing here. The state goes
                                    // Idle and both subscriptions are disposed, this timer
                                    // included.
                                    stateSubject.publish(VodAutoScrubStateIdle)
                                    disposables.disposeAll()
                                },
                                { e ->
                                    Log2.error(
                                            TAG,
                                            "[scheduleScrubbing] failed: %s",
                                            e
                                    )
                                }
                        )
        )
    }

    /**
     * Runs block once with the first player state, on a new-thread scheduler. If the source errors
     * or completes empty, singleOrError raises an error that is only logged, and block never runs.
     */
    private fun withPlayerState(
            block: (PlaybackStateBase) -> Unit
    ) {
        disposables.put(
                DISPOSABLE_PLAYER_STATE,
                playerStateProvider.playerState
                        .observeOn(schedulers.newThreadScheduler())
                        .take(1)
                        .singleOrError()
                        .subscribe(
                                { playerState -> block(playerState) },
                                { e ->
                                    Log2.error(
                                            TAG,
                                            "[getPlayerState] failed: %s",
                                            e
                                    )
                                }
                        )
        )
    }

    /**
     * Starts forward scrubbing from the player's position, speeds up a forward scrub, or applies
     * reverse() to a backward one. Without a video-playback-like player state it only logs.
     */
    override fun dispose() = withPlayerState { playerState ->
        if (!playerState.isVideoPlaybackLike) {
            Log2.warn(
                    TAG,
                    "[forward] rejected (playerState is no Paused): %s",
                    playerState
            )
            return@withPlayerState
        }

        val videoPlayback = playerState.asVideoPlayback()
        val state = stateSubject.requireValue()
        Log2.debug(
                TAG,
                "[forward] state: %s",
                state
        )

        // The Idle branch takes position and duration from the player, so scrubbing starts where
        // playback stands, at SLOW speed. The Backward and Forward branches schedule no timer,
        // because the running timer picks up the republished state on its next tick.
        when (state) {
            is VodAutoScrubStateIdle ->
                VodAutoScrubStateForward(
                        timeElapsed = videoPlayback.timeElapsed,
                        duration = videoPlayback.duration,
                        speed = PlaybackSpeed.SLOW
                ).also {
                    stateSubject.publish(it)
                    scheduleScrubbing()
                }

            is VodAutoScrubStateBackward ->
                stateSubject.publish(state.reverse())

            is VodAutoScrubStateForward ->
                stateSubject.publish(state.copy(speed = state.speed.next()))

            is ScrubPausedState -> {
                // A paused forward scrub resumes as it was, and a paused backward one is reversed.
                // Any other previous state publishes nothing here.
                when (val previousState = state.previous) {
                    is VodAutoScrubStateForward -> stateSubject.publish(previousState)
                    is VodAutoScrubStateBackward -> stateSubject.publish(previousState.reverse())
                }
                // pause() disposed the timer, so this branch has to schedule it again, unlike the
                // Forward and Backward branches.
                scheduleScrubbing()
            }
        }
    }

    /**
     * Mirrors dispose() for the backward direction. It starts backward scrubbing at SLOW, speeds
     * up a backward scrub, or applies reverse() to a forward one.
     */
    override fun start() = withPlayerState { playerState ->
        if (!playerState.isVideoPlaybackLike) {
            Log2.warn(
                    TAG,
                    "[backward] rejected (playerState is not VideoPlayback): %s",
                    playerState
            )
            return@withPlayerState
        }

        val videoPlayback = playerState.asVideoPlayback()
        val state = stateSubject.requireValue()
        Log2.debug(
                TAG,
                "[backward] state: %s",
                state
        )

        when (state) {
            is VodAutoScrubStateIdle ->
                VodAutoScrubStateBackward(
                        timeElapsed = videoPlayback.timeElapsed,
                        duration = videoPlayback.duration,
                        speed = PlaybackSpeed.SLOW
                ).also {
                    stateSubject.publish(it)
                    scheduleScrubbing()
                }

            is VodAutoScrubStateForward ->
                stateSubject.publish(state.reverse())

            is VodAutoScrubStateBackward ->
                stateSubject.publish(state.copy(speed = state.speed.next()))

            is ScrubPausedState -> {
                when (val previousState = state.previous) {
                    is VodAutoScrubStateBackward -> stateSubject.publish(previousState)
                    is VodAutoScrubStateForward -> stateSubject.publish(previousState.reverse())
                }
                scheduleScrubbing()
            }
        }
    }

    /**
     * Runs on a new-thread scheduler. An Idle state is left untouched and the call is only logged.
     */
    override fun stop() {
        scheduleAction(schedulers.newThreadScheduler()) {
            val state = stateSubject.requireValue()

            if (state is VodAutoScrubStateIdle) {
                Log2.warn(
                        TAG,
                        "[stop] rejected (state is already Idle): %s",
                        state
                )
                return@scheduleAction
            }

            Log2.debug(
                    TAG,
                    "[stop] state: %s",
                    state
            )
            // Disposing first ends the timer and any pending player-state query before Idle is
            // published, so no later tick steps the state again.
            disposables.disposeAll()
            stateSubject.publish(VodAutoScrubStateIdle)
        }
    }

    /**
     * Only a running AdPodProgress state can be paused. The whole running state is kept inside
     * ScrubPausedState for resume() or the direction calls.
     */
    override fun pause() {
        scheduleAction(schedulers.newThreadScheduler()) {
            val state = stateSubject.requireValue()

            if (state !is AdPodProgress) {
                Log2.warn(
                        TAG,
                        "[pause] rejected (state is not Running): %s",
                        state
                )
                return@scheduleAction
            }

            Log2.debug(
                    TAG,
                    "[pause] state: %s",
                    state
            )

            disposables.disposeAll()
            stateSubject.publish(ScrubPausedState(state))
        }
    }

    /**
     * Restores the paused state exactly as it was, direction and speed included, and restarts the
     * timer. It requires both a paused state and a video-playback-like player.
     */
    override fun resume() = withPlayerState { playerState ->
        val state = stateSubject.requireValue()

        if (state !is ScrubPausedState) {
            Log2.warn(
                    TAG,
                    "[resume] rejected (state is not Paused): %s",
                    state
            )
            return@withPlayerState
        }

        // This check runs after the state test, so a non-paused state is reported even when this
        // player check would also fail.
        if (!playerState.isVideoPlaybackLike) {
            Log2.warn(
                    TAG,
                    "[resume] rejected (playerState is no Paused): %s",
                    playerState
            )
            return@withPlayerState
        }

        Log2.debug(
                TAG,
                "[resume] state: %s",
                state
        )

        stateSubject.publish(state.previous)
        scheduleScrubbing()
    }

    companion object {
        private const val TAG = "Vod-AutoScrubber"
        /**
         * Distinct keys let the DisposableMap track the player-state query and the timer
         * separately.
         */
        private const val DISPOSABLE_PLAYER_STATE = 1
        private const val DISPOSABLE_SCRUBBING = 2
    }
}
