/*
 * Three extension functions on VodStateBase look through the player's wrapper states to reach a
 * VodPlayerStatePlayingVideo and read one of its fields. Pausing, Paused2 and Resuming are
 * unwrapped one level, and BufferingState is unwrapped one level further, so it may hold either a
 * video state directly or one of those three wrappers. Ad states and any state not listed give 0
 * or false. The inner when expressions have no else branch and list only PlayingVideo and
 * PlayingAd, so adding another subtype to the wrapped properties will stop these functions from
 * compiling until a branch is added.
 */
package app.vod2

import app.vod.BufferingState
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStateReady
import app.vod.VodPlayerStateResuming
import app.vod.VodStateBase

/**
 * The result is the video state's duration field. For example, a BufferingState wrapping a Pausing
 * that wraps a PlayingVideo with duration 120 gives 120.
 */
fun VodStateBase.getPosition(): Int {
	val position = when (this) {
		is VodPlayerStatePlayingVideo -> this.duration
		is VodPlayerStatePausing -> when (val pausingState = this.pausing) {
			is VodPlayerStatePlayingVideo -> pausingState.duration
			is VodPlayerStatePlayingAd -> 0
		}
		is VodPlayerStatePaused2 -> when (val pausedState = this.paused) {
			is VodPlayerStatePlayingVideo -> pausedState.duration
			is VodPlayerStatePlayingAd -> 0
		}
		is VodPlayerStateResuming -> when (val resumingState = this.resuming) {
			is VodPlayerStatePlayingVideo -> resumingState.duration
			is VodPlayerStatePlayingAd -> 0
		}
		is BufferingState -> when (val interruptedState = this.interrupted) {
			is VodPlayerStatePlayingVideo -> interruptedState.duration
			is VodPlayerStatePausing -> when (val pausingState = interruptedState.pausing) {
				is VodPlayerStatePlayingVideo -> pausingState.duration
				is VodPlayerStatePlayingAd -> 0
			}
			is VodPlayerStatePaused2 -> when (val pausedState = interruptedState.paused) {
				is VodPlayerStatePlayingVideo -> pausedState.duration
				is VodPlayerStatePlayingAd -> 0
			}
			is VodPlayerStateResuming -> when (val resumingState = interruptedState.resuming) {
				is VodPlayerStatePlayingVideo -> resumingState.duration
				is VodPlayerStatePlayingAd -> 0
			}
			else -> 0
		}
		else -> 0
	}
	// The result is 0 for Ready, Idle and any other state without a reachable video state.
	return position
}

/**
 * The result is the video state's timeElapsed field, found through the same unwrapping as
 * getPosition. For example, Paused2 wrapping a PlayingVideo with timeElapsed 45 gives 45, and
 * Paused2 wrapping an ad gives 0.
 */
fun VodStateBase.getDuration(): Int {
	val duration = when (this) {
		is VodPlayerStatePlayingVideo -> this.timeElapsed
		is VodPlayerStatePausing -> when (val pausingState = this.pausing) {
			is VodPlayerStatePlayingVideo -> pausingState.timeElapsed
			is VodPlayerStatePlayingAd -> 0
		}
		is VodPlayerStatePaused2 -> when (val pausedState = this.paused) {
			is VodPlayerStatePlayingVideo -> pausedState.timeElapsed
			is VodPlayerStatePlayingAd -> 0
		}
		is VodPlayerStateResuming -> when (val resumingState = this.resuming) {
			is VodPlayerStatePlayingVideo -> resumingState.timeElapsed
			is VodPlayerStatePlayingAd -> 0
		}
		is BufferingState -> when (val interruptedState = this.interrupted) {
			is VodPlayerStatePlayingVideo -> interruptedState.timeElapsed
			is VodPlayerStatePausing -> when (val pausingState = interruptedState.pausing) {
				is VodPlayerStatePlayingVideo -> pausingState.timeElapsed
				is VodPlayerStatePlayingAd -> 0
			}
			is VodPlayerStatePaused2 -> when (val pausedState = interruptedState.paused) {
				is VodPlayerStatePlayingVideo -> pausedState.timeElapsed
				is VodPlayerStatePlayingAd -> 0
			}
			is VodPlayerStateResuming -> when (val resumingState = interruptedState.resuming) {
				is VodPlayerStatePlayingVideo -> resumingState.timeElapsed
				is VodPlayerStatePlayingAd -> 0
			}
			else -> 0
		}
		else -> 0
	}
	return duration
}

/**
 * Unlike the two Int readers, this one also reads VodPlayerStateReady's own isCuePointReached. A
 * Ready state can therefore report true even though getPosition and getDuration give 0 for it.
 */
fun VodStateBase.isCompleted(): Boolean {
	val completed = when (this) {
		is VodPlayerStateReady -> this.isCuePointReached
		is VodPlayerStatePlayingVideo -> this.isCuePointReached
		is VodPlayerStatePausing -> when (val pausingState = this.pausing) {
			is VodPlayerStatePlayingVideo -> pausingState.isCuePointReached
			is VodPlayerStatePlayingAd -> false
		}
		is VodPlayerStatePaused2 -> when (val pausedState = this.paused) {
			is VodPlayerStatePlayingVideo -> pausedState.isCuePointReached
			is VodPlayerStatePlayingAd -> false
		}
		is VodPlayerStateResuming -> when (val resumingState = this.resuming) {
			is VodPlayerStatePlayingVideo -> resumingState.isCuePointReached
			is VodPlayerStatePlayingAd -> false
		}
		is BufferingState -> when (val interruptedState = this.interrupted) {
			is VodPlayerStatePlayingVideo -> interruptedState.isCuePointReached
			is VodPlayerStatePausing -> when (val pausingState = interruptedState.pausing) {
				is VodPlayerStatePlayingVideo -> pausingState.isCuePointReached
				is VodPlayerStatePlayingAd -> false
			}
			is VodPlayerStatePaused2 -> when (val pausedState = interruptedState.paused) {
				is VodPlayerStatePlayingVideo -> pausedState.isCuePointReached
				is VodPlayerStatePlayingAd -> false
			}
			is VodPlayerStateResuming -> when (val resumingState = interruptedState.resuming) {
				is VodPlayerStatePlayingVideo -> resumingState.isCuePointReached
				is VodPlayerStatePlayingAd -> false
			}
			else -> false
		}
		else -> false
	}
	// An ad anywhere in the chain gives false, even when the surrounding wrapper is paused or
	// buffering.
	return completed
}
