package com.sky.core.player.sdk.util

/**
 * Adds the manifest manipulator's query parameters to a playout URL; each call returns the
 * manipulator so calls chain.
 */
interface ManifestManipulatorUtil {
    fun addAudioCodecs(audioCodecs: Set<String>): ManifestManipulatorUtil
    fun appendForcedNarrativeParam(): ManifestManipulatorUtil
    fun enableAllAudioLanguages(): ManifestManipulatorUtil
    fun enableAllSubtitleLanguages(): ManifestManipulatorUtil
}
