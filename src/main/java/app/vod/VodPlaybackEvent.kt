package app.vod

/**
 * Playback moving forward: content or an ad playing, or resuming into them. isPlaying follows
 * chromecastConnected, as in the other states.
 */
sealed class VodPlaybackEvent : VodPlayerStatePlayback() {
    abstract val chromecastConnected: Boolean

    override val isPlaying: Boolean get() = chromecastConnected
}
