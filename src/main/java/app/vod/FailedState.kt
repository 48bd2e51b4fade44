package app.vod

/**
 * Playback could not start or go on; reason tells why.
 */
data class FailedState(val reason: FailedReason) : VodPlayerStateBase()

typealias VodPlayerStateFailed = FailedState
