package app.vod

/**
 * Ready state; isCuePointReached defaults to false and adCuePoints to VodAdBreaksEmpty.
 */
data class VodPlayerStateReady(
    override val vod: Playable,
    val chromecastConnected: Boolean,
    override val adCuePoints: AdBreaks = VodAdBreaksEmpty,
    val isCuePointReached: Boolean = false
) : VodPlayerStateInterrupted() {
    override val isPlaying: Boolean get() = chromecastConnected
}
