package com.comcast.helio.track

/**
 * Interface for wrapping the track capabilities of the ExoPlayer by providing access to
 * TrackProvider, selecting a track, disabling subtitles, clearing a track,
 * setting max audio channel count, and retrieving the current bitrate.
 */
public interface TrackWrapper {
    /**
     * Provides access to the list of available tracks.
     */
    public val trackProvider: TrackProvider

    /**
     * Returns the current bitrate supported by the track renderers.
     * @return the current bitrate
     */
    public fun getCurrentBitrate(): Int

    /**
     * Selects a track for playback based on the provided [track] object.
     *
     * @param track The track to be selected for playback.
     *
     */
    public fun selectTrack(track: Track)

    /**
     * Enables or disables subtitles based on the provided parameter.
     *
     * @param disabled Flag indicating whether subtitles should be disabled (`true`) or enabled (`false`). Default value is `true`.
     */
    public fun disableSubtitles(disabled: Boolean = true)

    /**
     * Clears the override for a specific track selection.
     *
     * @param track The track to clear override for.
     */
    public fun clearTrack(track: Track)

    /**
     * Sets the maximum number of audio channels to be played.
     *
     * @param maxAudioChannelCount The maximum number of audio channels.
     */
    public fun setMaxAudioChannelCount(maxAudioChannelCount: Int)

    /**
     * Sets a list of preferred languages for audio tracks.
     * @param preferredAudioLanguages A list of languages for audio tracks
     */
    public fun setPreferredAudioLanguages(preferredAudioLanguages: List<String>)

    /**
     * Sets the preferred language for text tracks.
     * @param preferredTextLanguage The one preferred language for text tracks
     */
    public fun setPreferredTextLanguage(preferredTextLanguage: String?)
}
