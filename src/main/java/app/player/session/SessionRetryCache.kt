/*
 * Keeps the audio, subtitle, volume and mute choices in mutable fields and re-applies them to a
 * SessionPlayer after a retry. Both restore methods hand their work to
 * ThreadScope.postInMainThreadIfNeeded, and any field that is null is skipped. restoreTracks
 * compares each cached choice with the current selection in the given track lists and only selects
 * a track when they differ. restoreVolume applies its values unconditionally.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.session

import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.sessionController.SessionPlayer
import com.sky.core.player.sdk.util.ThreadScope
import logging.Logger

data class SessionRetryCache(
    var selectedAudio: Int? = null,
    var selectedSubtitle: TextTrackMetaData? = null,
    var selectedVolume: Float? = null,
    var muteOn: Boolean? = null,
    var currentCdn: String? = null,
) {

    fun restoreTracks(
        threadScope: ThreadScope,
        audioTracks: List<AudioTrackMetaData>,
        subtitleTracks: List<TextTrackMetaData>,
        sessionController: SessionPlayer,
    ) {
        threadScope.postInMainThreadIfNeeded {
            if (audioTracks.isNotEmpty()) {
                // This is the id of the first track flagged isSelected, or null when none is; a
                // null makes any cached id count as different.
                val currentSelectedTrackId =
                    audioTracks.firstOrNull { it.isSelected }?.id

                // selectedAudio is compared as a track id. For example, a cached 3 while track 1
                // is selected leads to selectAudio(3), while a cached 1 does nothing.
                this.selectedAudio?.let {
                    if (it != currentSelectedTrackId) {
                        Logger.debug(TAG) { "Restore audio track after retry. Id: $it" }

                        sessionController.selectAudio(it)
                    }
                }
            }

            if (subtitleTracks.isNotEmpty()) {
                // The cached subtitle is compared by language only, so a current selection in the
                // same language means no change. If nothing in the list matches that language, no
                // track is selected.
                val currentSelectedTrack = subtitleTracks.firstOrNull { it.isSelected }

                // Prefer a track with the same format and language, else any track with the same language
                this.selectedSubtitle?.takeIf { it.language != currentSelectedTrack?.language }
                    ?.let { cached ->
                        subtitleTracks.firstOrNull { it.format == cached.format && it.language == cached.language }
                            ?: subtitleTracks.firstOrNull { it.language == cached.language }
                    }?.let {
                        Logger.debug(TAG) { "Restore text track after retry. Id: $it" }

                        // This passes the id of the track found in the current list, not the
                        // cached track's own id.
                        sessionController.selectSubtitle(it.id)
                    }
            }
        }
    }

    /**
     * Unlike restoreTracks, this does not check the player's current values, so cached values are
     * set again even when they are unchanged.
     */
    fun restoreVolume(threadScope: ThreadScope, sessionController: SessionPlayer) {
        threadScope.postInMainThreadIfNeeded {
            Logger.debug("Restore volume after retry. Volume: $selectedVolume, mute: $muteOn")

            selectedVolume?.let { sessionController.volume = it } // restore volume value...
            muteOn?.let(sessionController::mute) // mute/unmute if it was set before retry
        }
    }

    private companion object {
        private val TAG = SessionRetryCache::class.java.simpleName
    }
}
