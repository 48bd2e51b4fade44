package player.track

/**
 * Interface for storing and retrieving information about player track selections and caption settings.
 *
 * Provides access to saved caption (CC) and audio tracks, as well as the user's preference for captions.
 */
interface GalteLixStorage {
    /**
     * Returns `true` if caption display is enabled by user preference.
     */
    fun isCaptionsEnabled(): Boolean

    /**
     * Returns the currently saved audio track name, or `null` if not set.
     */
    fun getAudioTrackName() : String?

    /**
     * Returns the currently saved caption (CC) track name, or `null` if not set.
     */
    fun getCcTrackName() : String?

    /**
     * Saves the given caption (CC) track name.
     *
     * @param name The name of the CC track to save.
     */
    fun saveCcTrack(name: String)

    /**
     * Clears any saved caption (CC) track selection.
     */
    fun clearCcTrack()

    /**
     * Saves the given audio track name.
     *
     * @param name The name of the audio track to save.
     */
    fun saveAudioTrack(name: String)
}
