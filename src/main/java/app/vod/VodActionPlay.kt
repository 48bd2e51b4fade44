package app.vod

/**
 * User action to play
 */
object VodActionPlay : VodAction() {
    /**
     * Starts or resumes playback.
     */
    override fun toString(): String = "VodActionPlay"
}
