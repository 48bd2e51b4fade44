/*
 * A buffering playback state that wraps an interrupted state and forwards vod and adCuePoints to
 * it.
 */
package app.vod

data class BufferingState(
    val interrupted: VodPlayerStateInterrupted,
    val chromecastConnected: Boolean = interrupted.isPlaying,
) : VodPlaybackUpdate() {
    /**
     * isPlaying reports chromecastConnected, which takes the wrapped state's isPlaying unless a
     * caller passes another value.
     */
    override val isPlaying: Boolean get() = chromecastConnected

    override val vod: Playable get() = interrupted.vod

    override val adCuePoints: AdBreaks get() = interrupted.adCuePoints

    override fun toString() =
        "VodPlayerStateBuffering(interrupted=$interrupted, chromecastConnected=$chromecastConnected)"
}

/** The buffering state, under the name some callers use. */
typealias VodPlayerStateBuffering = BufferingState
