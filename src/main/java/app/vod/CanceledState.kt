package app.vod

/**
 * Playback was stopped before its end; reason is the state it was stopped in, so its last
 * position can still be saved.
 */
data class CanceledState(val reason: VodStateBase) : VodPlayerStateBase()

/** Closing the player cancels the playback. */
typealias VodPlayerStateClosed = CanceledState
