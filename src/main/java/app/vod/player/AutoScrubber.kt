/*
 * Drives automatic scrubbing as a state machine held in a BehaviorSubject and exposed through
 * state. load starts or speeds up forward scrubbing and play does the same backward, each acting
 * only while the first player state read is active. A 300 ms timer applies stepScrub on each tick
 * until position reaches 0 or max. pause and stop cancel the timer, and resume restarts it from
 * the stored state.
 */
package app.vod.player

import app.logging.Log2
import app.rx.DisposableContainer
import scheduling.Schedulers
import com.cylara.lib.reactive.requireValue
import app.rx.runTask
import app.vod.ScanSpeed
import app.vod.VodAdsStateBase
import app.vod.VodAutoScrubStateBackward
import app.vod.VodAutoScrubStateForward
import app.vod.VodAutoScrubStateIdle
import app.vod.VodAutoScrubStatePaused
import app.vod.VodScrubState
import app.vod.VodStateBase
import app.vod.asPlaying
import app.vod.isActive
import app.vod.stepScrub
import app.vod.toggleScrubDirection
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

private const val TAG = "Vod-AutoScrubber"
/**
 * Each tick applies one stepScrub, so roughly three steps per second.
 */
private const val SEEK_INTERVAL_MS = 300L

/**
 * Player that puts [VodAdsStateBase]s into [stateSubject].
 */
internal class AutoScrubber(
  private val playerStateProvider: PlayerStateProvider,
  private val schedulers: Schedulers,
) : VodPlayer {

  /**
   * Slot 1 holds the player state lookup and slot 2 the timer; pause, stop and the edge check call
   * clear() rather than touching single slots.
   */
  private val disposables = DisposableContainer()

  /**
   * Starts at Idle, so requireValue has a value before any command arrives.
   */
  private val stateSubject: BehaviorSubject<VodAdsStateBase> = BehaviorSubject.createDefault(VodAutoScrubStateIdle)

  /**
   * With LATEST, a slow subscriber skips intermediate scrub steps and receives the newest state.
   */
  override val state: Flowable<VodAdsStateBase> = stateSubject.toFlowable(BackpressureStrategy.LATEST)

  override fun load(): Unit = getPlayerState {
    if (!it.isActive()) {
      Log2.trace(TAG, "[forward] rejected (playerState is no Paused): %s", it)
      return@getPlayerState
    }

    val playerState = it.asPlaying()
    val state = stateSubject.requireValue()
    Log2.debug(TAG, "[forward] state: %s", state)

    // Idle begins forward at the current elapsed time with SLOW speed; Backward flips direction;
    // Forward takes the next speed; Paused resumes forward, flipping a stored backward state.
    when (state) {
      is VodAutoScrubStateIdle -> {
        stateSubject.publish(VodAutoScrubStateForward(playerState.timeElapsed, playerState.duration, ScanSpeed.SLOW))
        scheduleScrubbing()
      }
      is VodAutoScrubStateBackward -> stateSubject.publish(state.toggleScrubDirection())
      is VodAutoScrubStateForward -> stateSubject.publish(state.copy(speed = state.speed.next()))
      is VodAutoScrubStatePaused -> {
        stateSubject.run {
          when (val scrubState = state.scrubState) {
            is VodAutoScrubStateForward -> publish(scrubState)
            is VodAutoScrubStateBackward -> publish(scrubState.toggleScrubDirection())
          }
        }
        // pause cleared the timer, so it must be started again here.
        scheduleScrubbing()
      }
    }
  }

  /**
   * Mirror of load for the backward direction: Idle begins backward, Forward flips, Backward takes
   * the next speed.
   */
  override fun play(): Unit = getPlayerState {
    if (!it.isActive()) {
      Log2.trace(TAG, "[backward] rejected (playerState is not VideoPlayback): %s", it)
      return@getPlayerState
    }

    val playerState = it.asPlaying()
    val state = stateSubject.requireValue()
    Log2.debug(TAG, "[backward] state: %s", state)

    when (state) {
      is VodAutoScrubStateIdle -> {
        stateSubject.publish(VodAutoScrubStateBackward(playerState.timeElapsed, playerState.duration, ScanSpeed.SLOW))
        scheduleScrubbing()
      }
      is VodAutoScrubStateForward -> stateSubject.publish(state.toggleScrubDirection())
      is VodAutoScrubStateBackward -> stateSubject.publish(state.copy(speed = state.speed.next()))
      is VodAutoScrubStatePaused -> {
        stateSubject.run {
          when (val scrubState = state.scrubState) {
            is VodAutoScrubStateForward -> publish(scrubState.toggleScrubDirection())
            is VodAutoScrubStateBackward -> publish(scrubState)
          }
        }
        scheduleScrubbing()
      }
    }
  }

  /**
   * Shares the lock with the timer tick, so no step lands after Paused is published; later ticks
   * see Paused and return.
   */
  override fun pause(): Unit = schedulers.computation().runTask {
    synchronized(stateSubject) {
      val state = stateSubject.requireValue()
      if (state !is VodScrubState) {
        Log2.trace(TAG, "[pause] rejected (state is not Running): %s", state)
        return@runTask
      }

      Log2.debug(TAG, "[pause] state: %s", state)
      disposables.clear()
      stateSubject.publish(VodAutoScrubStatePaused(state))
    }
  }

  /**
   * Checks the scrub state before the player state, so resuming from Idle is rejected even while
   * the player is active.
   */
  override fun resume(): Unit = getPlayerState {
    val state = stateSubject.requireValue()
    if (state !is VodAutoScrubStatePaused) {
      Log2.trace(TAG, "[resume] rejected (state is not Paused): %s", state)
      return@getPlayerState
    }

    if (!it.isActive()) {
      Log2.trace(TAG, "[resume] rejected (playerState is no Paused): %s", it)
      return@getPlayerState
    }

    Log2.debug(TAG, "[resume] state: %s", state)
    // Restores the stored direction, position and speed unchanged, whereas load and play flip a
    // stored state that opposes their direction.
    stateSubject.publish(state.scrubState)
    scheduleScrubbing()
  }

  override fun stop(): Unit = schedulers.computation().runTask {
    synchronized(stateSubject) {
      val state = stateSubject.requireValue()
      if (state is VodAutoScrubStateIdle) {
        Log2.trace(TAG, "[stop] rejected (state is already Idle): %s", state)
        return@runTask
      }

      Log2.debug(TAG, "[stop] state: %s", state)
      disposables.clear()
      stateSubject.publish(VodAutoScrubStateIdle)
    }
  }

  private fun scheduleScrubbing() {
    // Slot 2 holds the scrubbing timer subscription
    disposables[2] = Flowable.interval(SEEK_INTERVAL_MS, TimeUnit.MILLISECONDS, schedulers.computation())
      .doOnSubscribe { Log2.debug(TAG, "[scheduleScrubbing] no args") }
      .subscribe(
        {
          synchronized(stateSubject) {
            val currentState = stateSubject.requireValue()
            // Ticks that run after pause or stop find a non-running state and are ignored.
            if (currentState !is VodScrubState) {
              Log2.info(TAG, "[scheduleScrubbing] rejected (state is not Running): %s", currentState)
              return@subscribe
            }

            Log2.verbose(TAG, "[scheduleScrubbing] triggered: %s", it)
            currentState.stepScrub().also { state ->
              stateSubject.publish(state)

              // Example: a backward step landing at 0, or a forward step at max, is published
              // first; then Idle follows and the timer is cleared.
              if (state.position <= 0 || state.position >= state.max) {
                Log2.trace(TAG, "[scheduleScrubbing] reached edge: %s", state)
                stateSubject.publish(VodAutoScrubStateIdle)
                disposables.clear()
              }
            }
          }
        },
        { Log2.info(TAG, "[scheduleScrubbing] failed: %s", it) },
      )
  }

  /**
   * Runs action with the first player state on the computation scheduler; if the provider
   * completes empty, singleOrError fails and only a log line follows.
   */
  private fun getPlayerState(action: (VodStateBase) -> Unit) {
    // Slot 1 holds the player state lookup subscription
    disposables[1] = playerStateProvider.getPlayerState()
      .observeOn(schedulers.computation())
      .take(1L)
      .singleOrError()
      .subscribe(
        { action(it) },
        { Log2.info(TAG, "[getPlayerState] failed: %s", it) },
      )
  }
}

/**
 * Emits only when the new state differs from the current one by equals, so repeated commands emit
 * nothing; returns the subject for chaining.
 */
private fun BehaviorSubject<VodAdsStateBase>.publish(state: VodAdsStateBase): BehaviorSubject<VodAdsStateBase> =
  apply {
    val currentState = value
    if (currentState == state) {
      Log2.trace(TAG, "[publish] rejected (already in %s state)", state)
    } else {
      onNext(state)
      Log2.warn(TAG, "[publish] %s <= %s", state, currentState)
    }
  }
