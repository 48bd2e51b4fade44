package com.comcast.helio.track

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * @property selector - the [DefaultTrackSelector] used to configure selection parameters in a session
 */
internal data class TrackSelectionHelper(private val selector: DefaultTrackSelector) {
    /**
     * Clear the selected track override for given [TrackInfo]
     * @param track - track to clear
     */
    fun clear(track: TrackInfo) {
        with(selector.buildUponParameters()) {
            // Clears every override of the track's type, not only the one for this track's group.
            clearOverridesOfType(track.trackData.group.type)

            selector.setParameters(this)
        }
    }

    /**
     * Disable subtitles for the given session if [shouldDisable] otherwise re-enabled
     * @param shouldDisable - set to whether text selection should be disabled
     */
    fun disableSubtitles(shouldDisable: Boolean) {
        with(selector.buildUponParameters()) {
            // Overrides are cleared in both directions, so re-enabling subtitles returns to the
            // selector's own choice instead of an earlier manual pick.
            clearOverridesOfType(C.TRACK_TYPE_TEXT)
            setTrackTypeDisabled(C.TRACK_TYPE_TEXT, shouldDisable)
            selector.setParameters(this)
        }
    }

    /**
     * Select a specific track in a session
     * @param track - the track to select
     */
    fun select(track: TrackInfo) {
        with(selector.buildUponParameters()) {
            val trackData = track.trackData
            // Re-enables the type first, so selecting a text track after disableSubtitles(true)
            // takes effect.
            setTrackTypeDisabled(trackData.group.type, false)
            // Only one override per type is kept; an earlier override of the same type is removed
            // before the new one is set.
            clearOverridesOfType(trackData.group.type)
            // The override holds just this one track index, so adaptive switching within the group
            // is limited to that track.
            setOverrideForType(
                TrackSelectionOverride(
                    trackData.group,
                    listOf(trackData.trackIndex)
                )
            )
            selector.setParameters(this)
        }
    }

    /**
     * Set the max audio channel count for the given session
     * @param maxAudioChannelCount - the max channel count to select from
     */
    fun setMaxAudioChannelCount(maxAudioChannelCount: Int) {
        with(selector.buildUponParameters()) {
            setMaxAudioChannelCount(maxAudioChannelCount)
            selector.setParameters(this)
        }
    }

    /**
     * Set the preferred audio language for the given session
     * @param preferredAudioLanguage - the preferred audio language
     */
    fun setPreferredAudioLanguage(preferredAudioLanguage: String) {
        with(selector.buildUponParameters()) {
            setPreferredAudioLanguage(preferredAudioLanguage)
            selector.setParameters(this)
        }
    }

    /**
     * Set the preferred audio language for the given session
     * @param preferredAudioLanguages - the preferred audio languages in order
     */
    fun setPreferredAudioLanguages(preferredAudioLanguages: List<String>) {
        val trackSelectionParameters = selector.buildUponParameters()
            .setPreferredAudioLanguages(*preferredAudioLanguages.toTypedArray())
            .build()
        // Unlike the other setters, this builds the parameters and assigns the property; the
        // effect on the selector is the same.
        selector.parameters = trackSelectionParameters
    }

    /**
     * Set the preferred text language for the given session
     * @param preferredTextLanguage - the preferred text language
     */
    fun setPreferredTextLanguage(preferredTextLanguage: String?) {
        with(selector.buildUponParameters()) {
            // A null language is passed through unchanged to the selector.
            setPreferredTextLanguage(preferredTextLanguage)
            selector.setParameters(this)
        }
    }
}
