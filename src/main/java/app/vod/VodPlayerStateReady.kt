package app.vod

/**
 * Ready state; cuePointReached defaults to false and adCuePoints to DefaultAdBreaks.
 */
data class VodPlayerStateReady(
    override val vod: Playable,
    override val chromecastConnected: Boolean,
    override val adCuePoints: AdBreaks = DefaultAdBreaks,
    val cuePointReached: Boolean = false
) : VodPlayerStateInterrupted()
