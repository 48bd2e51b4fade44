/*
 * Models paused playback: VodPlayerStatePaused wraps the playing state it interrupted and forwards
 * vod and ad cue points to it, and resuming hands back that same state.
 */
package app.vod

sealed class VodPlayerStatePausedBase : VodPlayerStatePlayback() {
    abstract val pausedReason: VodPauseReason
    abstract val resuming: VodPlayerStatePlaying
}

data class VodPlayerStatePaused(
    private val reason: VodPauseReason,
    val paused: VodPlayerStatePlaying,
    val pauseAdImageUrl: String? = null
) : VodPlayerStatePausedBase() {

    /**
     * Reports the wrapped state's value rather than a fixed false.
     */
    override val isPlaying: Boolean get() = paused.isPlaying

    override val vod: Playable get() = paused.vod
    override val adCuePoints: AdBreaks get() = paused.adCuePoints

    override val pausedReason: VodPauseReason get() = reason
    override val resuming: VodPlayerStatePlaying get() = paused
}

/** The paused state, as most callers name it. */
typealias VodPlayerStatePaused2 = VodPlayerStatePaused
