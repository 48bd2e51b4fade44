package app.vod

data class VodPlayerStatePausing(
    private val reason: VodPauseReason,
    val pausing: VodPlayerStatePlaying) : VodPlayerStatePausedBase() {

    /**
     * While pausing, every query forwards to the playing state kept for resuming, so nothing
     * changes until the pause completes.
     */
    override fun isPlaying(): Boolean = pausing.isPlaying()

    override fun getPlayable(): Playable = pausing.getPlayable()
    override fun getAdBreaks(): AdBreaks = pausing.getAdBreaks()

    override fun getPausedReason(): VodPauseReason = reason
    override fun getResuming(): VodPlayerStatePlaying = pausing
}
