package app.vod

/**
 * User action to pause
 */
object VodActionPause : VodAction() {
    /**
     * Pauses playback.
     */
    override fun toString(): String = "VodActionPause"
}
