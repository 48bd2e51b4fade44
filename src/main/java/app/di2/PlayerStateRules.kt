package app.di2

import app.vod.AdsInProgress
import app.vod.AdsInstanceStarted
import app.vod.BufferingState
import app.vod.ScanSpeed
import app.vod.VodPlayerStatePlaying
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodStateBase

/**
 * A buffering state counts as startup only when the state it interrupted was plain playing.
 */
internal fun isStartupState(state: VodStateBase): Boolean {
    return state is VodPlayerStatePlaying ||
            (state is BufferingState && state.interrupted is VodPlayerStatePlaying)
}

// True when an ad state is entered, or ads move from in-progress to a started instance,
// while no ad is playing and the playable is not available.
internal fun isReadyToPlay(curState: VodStateBase, newState: VodStateBase): Boolean {
    return if (curState !is VodPlayerStatePlayingAd && newState is VodPlayerStatePlayingAd) {
        if (!newState.isAdPlaying && !newState.playable.isAvailable) {
            true
        } else {
            false
        }
    } else {
        if (curState is VodPlayerStatePlayingAd && newState is VodPlayerStatePlayingAd) {
            if (curState.ads is AdsInProgress &&
                newState.ads is AdsInstanceStarted &&
                !newState.isAdPlaying &&
                !newState.playable.isAvailable) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}

/**
 * Maps scan speed to a 1-based level; the when is exhaustive, so a new ScanSpeed value will not
 * compile until it is mapped here.
 */
internal fun speedToLevel(speed: ScanSpeed): Int {
    return when (speed) {
        ScanSpeed.SLOW -> 1
        ScanSpeed.MEDIUM -> 2
        ScanSpeed.FAST -> 3
    }
}
