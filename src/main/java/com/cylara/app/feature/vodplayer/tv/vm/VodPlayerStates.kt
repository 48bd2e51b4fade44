/*
 * Public extensions classify playback states for the TV player, each delegating to a private
 * helper. They report whether a state belongs to an ad break, whether a transition starts one, and
 * a numeric code for a playback speed. For isAdBreakStarting, the receiver is the previous state
 * and the argument is the next state.
 */
package com.cylara.app.feature.vodplayer.tv.vm

import com.cylara.app.feature.vodplayer.domain.model.AdsInProgress
import com.cylara.app.feature.vodplayer.domain.model.AdsInstanceStarted
import com.cylara.app.feature.vodplayer.domain.model.PlaybackSpeed
import com.cylara.app.feature.vodplayer.domain.model.PlaybackStateBase
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStateBuffering
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStatePlayingAd
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStateSession

fun PlaybackStateBase.isAdBreak(): Boolean {
    return isAdBreakState
}

fun PlaybackStateBase.isAdBreakStarting(newState: PlaybackStateBase): Boolean {
    return isAdBreakEntered(this, newState)
}

fun PlaybackSpeed.playbackSpeedValue(): Int {
    return mapPlaybackSpeed(this)
}

/**
 * A buffering state counts as an ad break only when the state it interrupted is a session state.
 */
private val PlaybackStateBase.isAdBreakState: Boolean
    get() {
        return when (this) {
            is VodPlayerStateSession -> true
            is VodPlayerStateBuffering -> interrupted is VodPlayerStateSession
            else -> false
        }
    }

/**
 * True when moving into a playing-ad state. Also true when, within playing-ad, the ads go from in
 * progress to a newly started instance.
 */
private fun isAdBreakEntered(oldState: PlaybackStateBase, newState: PlaybackStateBase): Boolean {
    return (oldState !is VodPlayerStatePlayingAd && newState is VodPlayerStatePlayingAd)
            || (oldState is VodPlayerStatePlayingAd && newState is VodPlayerStatePlayingAd
            && oldState.ads is AdsInProgress && newState.ads is AdsInstanceStarted)
}

/**
 * The when is exhaustive over the three speeds and maps slow to fast as 1 to 3.
 */
private fun mapPlaybackSpeed(playbackSpeed: PlaybackSpeed): Int {
    return when (playbackSpeed) {
        PlaybackSpeed.SLOW -> 1
        PlaybackSpeed.MEDIUM -> 2
        PlaybackSpeed.FAST -> 3
    }
}
