package app.vod

/**
 * @property playable Playable
 * @property isPlaying boolean
 *
 */
sealed class VodPlayerStateInitialized : VodPlayerStateTerminalBase() {
    abstract val vod: Playable

    /**
     * The playable of the state, the same as vod.
     */
    val playable: Playable get() = vod
    abstract val isPlaying: Boolean
}
