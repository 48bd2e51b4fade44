package app.vod

data class BufferingState(
    val interrupted: VodPlayerStateInterrupted,
    val chromecastConnected: Boolean = interrupted.isPlaying(),
) : VodPlaybackUpdate() {
    override fun isPlaying(): Boolean = chromecastConnected

    /**
     * Playable and ad breaks come from the interrupted state, so buffering never alters them.
     */
    override fun getPlayable(): Playable = interrupted.getPlayable()

    override fun getAdBreaks(): AdBreaks = interrupted.getAdBreaks()

    override fun toString() =
        "VodPlayerStateBuffering(interrupted=$interrupted, chromecastConnected=$chromecastConnected)"
}
