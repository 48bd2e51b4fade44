package app.vod

/**
 * @property playable Playable
 * @property isPlaying boolean
 *
 */
sealed class VodPlayerStatePlaying2 : VodPlayerStateTerminalBase() {
    abstract val vod: Playable

    /**
     * The playable of the state, the same as vod.
     */
    val playable: Playable get() = vod
    abstract val isPlaying: Boolean
}

/** A state with its playable loaded, as the controls name it. */
typealias VodPlayerStateInitialized = VodPlayerStatePlaying2
