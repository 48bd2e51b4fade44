/*
 * Slows ExoPlayer playback while little media is buffered and restores normal speed once there is
 * enough. Starting or scrubbing a video records a timestamp and resets speed to 1.0.
 * Buffered-duration updates change the speed only after the grace period from that timestamp has
 * passed. The throttled speed, threshold and grace period are read from LaunchDarklyManager once,
 * when the object is built.
 */
package com.cylara.cpc.player.cloudpath

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager

class PlaybackSpeedRegulatorImpl(private val exoPlayer: ExoPlayer) : PlaybackSpeedRegulator {

    private var videoStartedPlayingTimestamp = 0L

    private val throttledPlaybackSpeed = LaunchDarklyManager.playerThrottleSpeedOnLowBuffer

    /**
     * The threshold is converted from milliseconds to microseconds so it can be compared directly
     * with the duration passed to setLatestBufferedDurationUs; for example, 2000 ms becomes
     * 2,000,000 us.
     */
    private val throttleBufferedDurationThresholdUs = LaunchDarklyManager.playerThrottleRemainingBufferThresholdMs * 1000L

    private val throttleGracePeriodAfterPlaybackStarted = LaunchDarklyManager.playerThrottleGracePeriodMs

    private fun calculateTargetPlaybackSpeed(bufferedDuration: Long): Float {
        // A buffer exactly at the threshold already counts as low and selects the throttled speed.
        return if (bufferedDuration <= throttleBufferedDurationThresholdUs) {
            throttledPlaybackSpeed
        } else DEFAULT_PLAYBACK_SPEED
    }

    private fun changePlaybackSpeedTo(playbackSpeed: Float) {
        // The parameters are replaced only when the speed differs, so repeated buffer updates at
        // the same speed cause no player change.
        if (exoPlayer.playbackParameters == null || exoPlayer.playbackParameters.speed.compareTo(playbackSpeed) != 0) {
            exoPlayer.playbackParameters = PlaybackParameters(playbackSpeed)
        }
    }

    private fun checkThrottleGracePeriodExpired(): Boolean {
        // Before the first start or scrub the timestamp is 0, so the elapsed time is the whole
        // epoch time and the grace period counts as expired.
        return (System.currentTimeMillis() - videoStartedPlayingTimestamp) > throttleGracePeriodAfterPlaybackStarted
    }

    private fun resetOnStartOrScrub() {
        videoStartedPlayingTimestamp = System.currentTimeMillis()
        changePlaybackSpeedTo(DEFAULT_PLAYBACK_SPEED)
    }

    override fun onVideoScrubbed() {
        resetOnStartOrScrub()
    }

    override fun onVideoStarted() {
        resetOnStartOrScrub()
    }

    override fun setLatestBufferedDurationUs(bufferedDuration: Long) {
        if (checkThrottleGracePeriodExpired()) {
            changePlaybackSpeedTo(calculateTargetPlaybackSpeed(bufferedDuration))
        }
    }

    private companion object {
        const val DEFAULT_PLAYBACK_SPEED = 1.0F
    }

}
