package com.sky.core.player.sdk.addon.adbreakpolicy

/**
 * Ad break policy configuration.
 *
 * @property contentPlaybackThresholdInSeconds The playback threshold (seconds).
 * @property ignoreWatchedFlag
 *        If true, the ad break watched flag will be ignored. This means that ad breaks will NOT be
 *        filtered out when it is determined that a pre-roll needs to be played.
 */
data class AdBreakPolicyConfiguration(
    val contentPlaybackThresholdInSeconds: Int,
    val ignoreWatchedFlag: Boolean
)
