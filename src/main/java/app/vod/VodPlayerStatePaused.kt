package app.vod

/**
 * A paused state keeps the playing state it will resume into.
 */
sealed class VodPlayerStatePaused : VodPlayerStateBase2() {
    abstract val pausedReason: VodPauseReason
    abstract val resuming: VodPlayerStatePlaying
}
