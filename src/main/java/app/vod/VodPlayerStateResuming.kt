/*
 * Resume event that keeps the pause reason; its cast flag, vod and ad cue points come from the
 * wrapped playing state.
 */
package app.vod

data class VodPlayerStateResuming(
    val pausedReason: VodPauseReason,
    val resuming: VodPlayerStatePlaying
) : VodPlaybackEvent() {
    override val chromecastConnected: Boolean
        get() = resuming.chromecastConnected

    override val vod: Playable
        get() = resuming.vod

    override val adCuePoints: AdBreaks
        get() = resuming.adCuePoints
}
