package com.comcast.helio.track

import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Interface between Helio's [TrackInfoContainer] and the actual track selection logic
 */
internal open class TrackManager(private val trackInfoContainer: TrackInfoContainer) : AnalyticsListener {
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        // When ignored, the container keeps the tracks from the last handled event.
        if (ignoreTrackChangedEvent()) return

        // The container is rebuilt from scratch on each event, so a track that has left the
        // timeline does not linger as available.
        trackInfoContainer.clearAvailableTracks()

        // Every track of every group is listed as available; only the track that is both selected
        // and focused becomes current for its type.
        for (group in tracks.groups) {
            val mediaGroup = group.mediaTrackGroup
            val length = group.length
            for (i in 0 until length) {
                if (skipTrack(group, i)) continue
                val format = group.getTrackFormat(i)
                val trackData = TrackData(mediaGroup, i)
                // Groups of any other type yield null and are skipped, so they are neither added
                // to the container nor passed to onTrackUpdate.
                val trackInfoEntry = @Suppress("IMPLICIT_CAST_TO_ANY") when (group.type) {
                    C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_DEFAULT -> TrackType.VIDEO to VideoTrackInfo(format, trackData)
                    C.TRACK_TYPE_AUDIO -> TrackType.AUDIO to AudioTrackInfo(format, trackData, isTrackHidden(trackData))
                    C.TRACK_TYPE_TEXT -> TrackType.TEXT to TextTrackInfo(format, trackData)
                    else -> null
                }

                trackInfoEntry?.let { (type, trackInfo) ->
                    trackInfoContainer.addAvailableTrack(trackInfo)
                    if (group.isTrackSelected(i) && group.isTrackFocused(i)) {
                        trackInfoContainer.updateCurrentTrack(type, trackInfo)
                    }

                    // Called for every added track, not just the current one.
                    onTrackUpdate(type, trackInfo)
                }
            }
        }
    }

    /**
     * Control whether certain track group event should be ignored.
     *
     * Override this method to ignore certain track change events.
     *
     * @return true if this event should be ignored, false if this event should be handled (default).
     */
    open fun ignoreTrackChangedEvent(): Boolean = false

    /**
     * Determines if a group is skipped and ignored in the track selection process.
     *
     * @param group The group of tracks.
     * @param trackIdx The index of the track in the group.
     * @return true if this track should be skipped, false if this track should be handled (default).
     */
    open fun skipTrack(group: Tracks.Group, trackIdx: Int): Boolean = false

    /**
     * Called when there is a new track for the specific type.
     * @param trackType Type of the track (for example audio, video, etc').
     * @param track Track information including it data and format.
     */
    open fun onTrackUpdate(trackType: TrackType, track: TrackInfo) {}

    /**
     * Use this method to determine if this track should be treated as a hidden track.
     *
     * @param trackData The data of the audio track.
     * @return true if the track is hidden, false otherwise.
     */
    open fun isTrackHidden(trackData: TrackData): Boolean = false
}
