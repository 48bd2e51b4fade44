package app.vod

/**
 * @property playable Playable
 * @property isPlaying boolean
 *
 */
sealed class VodPlayerStatePlaying2 : VodPlayerStateTerminalBase() {
    /**
     * Nullable, so a playing state can exist without a playable.
     */
    abstract val playable: Playable?
    abstract val isPlaying: Boolean
}
