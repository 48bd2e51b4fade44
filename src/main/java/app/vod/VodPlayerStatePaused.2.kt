package app.vod

data class VodPlayerStatePaused(
    private val reason: VodPauseReason,
    val paused: VodPlayerStatePlaying,
    val pauseAdImageUrl: String? = null
) : VodPlayerStatePausedBase() {

    /**
     * Paused delegates playback data to the playing state it will resume into, so resuming
     * restores the same playable and ad breaks.
     */
    override fun isPlaying(): Boolean = paused.isPlaying()

    override fun getPlayable(): Playable = paused.getPlayable()
    override fun getAdBreaks(): AdBreaks = paused.getAdBreaks()

    override fun getPausedReason(): VodPauseReason = reason
    override fun getResuming(): VodPlayerStatePlaying = paused
}
