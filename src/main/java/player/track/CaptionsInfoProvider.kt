package player.track

/**
 * Interface that provides information about system-level captions (closed captions/subtitles) settings.
 */
interface CaptionsInfoProvider {
    /**
     * Returns `true` if captions are enabled in the system settings.
     */
    fun isCaptionsEnabled(): Boolean

    /**
     * Returns the label of the option that turns captions off.
     */
    fun getOffLabel(): String
}
