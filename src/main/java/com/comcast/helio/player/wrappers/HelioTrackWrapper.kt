/*
 * Implements TrackWrapper by forwarding track selection and language or channel preferences to
 * TrackSelectionHelper, logging each request first. Select and clear forward only TrackInfo
 * instances; any other Track is logged as a warning and otherwise ignored. The current bitrate is
 * read from the video track that TrackInfoContainer reports.
 */
package com.comcast.helio.player.wrappers

import android.util.Log
import com.comcast.helio.track.Track
import com.comcast.helio.track.TrackInfo
import com.comcast.helio.track.TrackInfoContainer
import com.comcast.helio.track.TrackProvider
import com.comcast.helio.track.TrackSelectionHelper
import com.comcast.helio.track.TrackType
import com.comcast.helio.track.TrackWrapper
import com.comcast.helio.track.VideoTrack

internal class HelioTrackWrapper(
    override val trackProvider: TrackProvider,
    private val trackInfoContainer: TrackInfoContainer,
    private val trackSelectionHelper: TrackSelectionHelper,
): TrackWrapper {
    companion object {
        private val TAG = HelioTrackWrapper::class.java.simpleName
    }

    override fun clearTrack(track: Track) {
        // Only TrackInfo can be handed to the helper; any other Track implementation leaves the
        // selection unchanged.
        if (track is TrackInfo) {
            Log.d(TAG, "Clearing selection for track: $track")
            trackSelectionHelper.clear(track)
        } else {
            Log.w(TAG, "Unable to clear track, unrecognized track: $track")
        }
    }

    override fun disableSubtitles(disabled: Boolean) {
        Log.d(TAG, "Is disabling subtitle: $disabled")
        trackSelectionHelper.disableSubtitles(disabled)
    }

    override fun getCurrentBitrate(): Int {
        // When no video track is current, the safe call yields null and the method reports 0.
        return (trackInfoContainer.getCurrentTrackByType(TrackType.VIDEO) as VideoTrack?)?.bitrate ?: 0
    }

    override fun selectTrack(track: Track) {
        // Same TrackInfo check as clearTrack; an unrecognized track causes no selection change.
        if (track is TrackInfo) {
            Log.d(TAG, "Selecting track: $track")
            trackSelectionHelper.select(track)
        } else {
            Log.w(TAG, "Unable to select track, unrecognized track: $track")
        }
    }

    override fun setMaxAudioChannelCount(count: Int) {
        Log.d(TAG, "Setting max audio channels to: $count")
        trackSelectionHelper.setMaxAudioChannelCount(count)
    }

    override fun setPreferredAudioLanguages(languages: List<String>) {
        Log.d(TAG, "Setting preferred audio languages: $languages")
        trackSelectionHelper.setPreferredAudioLanguages(languages)
    }

    override fun setPreferredTextLanguage(language: String?) {
        // Null is passed through to the helper unchanged and is logged as removing the
        // text-language preference.
        Log.d(TAG, if (language == null) "Removing text language preference" else "Setting preferred text language: $language")
        trackSelectionHelper.setPreferredTextLanguage(language)
    }
}
