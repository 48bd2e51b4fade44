/*
 * Paused-state view over a playing state: the playing flag, content and ad cue points come from
 * the wrapped pausing state, and resuming returns that same state.
 */
package app.vod

data class VodPlayerStatePausing(
    private val reason: VodPauseReason,
    val pausing: VodPlayerStatePlaying) : VodPlayerStatePausedBase() {

    override val isPlaying: Boolean get() = pausing.isPlaying

    override val vod: Playable get() = pausing.vod
    override val adCuePoints: AdBreaks get() = pausing.adCuePoints

    override val pausedReason: VodPauseReason get() = reason
    override val resuming: VodPlayerStatePlaying get() = pausing
}
