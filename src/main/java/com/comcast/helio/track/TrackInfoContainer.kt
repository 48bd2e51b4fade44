/*
 * Holds shared track state: maps of available video, text and audio tracks keyed by track id, the
 * current track per TrackType, and the current uncapped audio track. Writers add tracks and set
 * the current ones, while readers get list copies or single lookups.
 */
package com.comcast.helio.track

import android.util.Log

import java.util.concurrent.ConcurrentHashMap

class TrackInfoContainer {
    private val currentTracks: MutableMap<TrackType, Track> = ConcurrentHashMap()
    private var currentUncappedAudioTrack: AudioTrack? = null

    private val videoTracks: MutableMap<String, com.comcast.helio.track.VideoTrack> = ConcurrentHashMap()
    private val textTracks: MutableMap<String, com.comcast.helio.track.TextTrack> = ConcurrentHashMap()
    private val audioTracks: MutableMap<String, com.comcast.helio.track.AudioTrack> = ConcurrentHashMap()

    /**
     * Adding a track whose id already exists replaces the earlier entry. Tracks of any other Track
     * subtype are only logged, not stored.
     */
    fun addAvailableTrack(track: com.comcast.helio.track.Track) {
        when(track) {
            is com.comcast.helio.track.VideoTrack -> videoTracks[track.id] =  track
            is com.comcast.helio.track.TextTrack -> textTracks[track.id] =  track
            is com.comcast.helio.track.AudioTrack -> audioTracks[track.id] =  track
            else -> Log.d(TAG, "Unrecognized track type $track")
        }
    }

    /**
     * Resets the current selections and the uncapped audio track as well, so readers see none of
     * them until new tracks are written.
     */
    fun clearAvailableTracks() {
        currentTracks.clear()
        currentUncappedAudioTrack = null
        videoTracks.clear()
        textTracks.clear()
        audioTracks.clear()
    }

    /**
     * Copies the values into a new list, so callers get a snapshot. The order follows the hash
     * map, not the order of insertion.
     */
    fun getAvailableAudioTracks(): List<com.comcast.helio.track.AudioTrack> {
        return audioTracks.values.toList()
    }

    fun getAvailableTextTracks(): List<com.comcast.helio.track.TextTrack> {
        return textTracks.values.toList()
    }

    fun getAvailableVideoTracks(): List<com.comcast.helio.track.VideoTrack> {
        return videoTracks.values.toList()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : com.comcast.helio.track.Track?> getCurrentTrackByType(type: TrackType): T? {
        return currentTracks[type] as T?
    }

    fun getCurrentUncappedAudioTrack() : AudioTrack? {
        return currentUncappedAudioTrack
    }

    fun getTrackById(type: TrackType, id: String):com.comcast.helio.track.Track? {
        // Any TrackType beyond these three yields null.
        return when (type) {
            TrackType.VIDEO -> videoTracks[id]
            TrackType.TEXT -> textTracks[id]
            TrackType.AUDIO -> audioTracks[id]
            else -> null
        }
    }

    /**
     * A null track removes the entry instead of storing it, since ConcurrentHashMap rejects null
     * values.
     */
    fun updateCurrentTrack(trackType: TrackType, track: com.comcast.helio.track.Track?) {
        if (track != null) {
            currentTracks[trackType] = track
        } else {
            currentTracks.remove(trackType)
        }
    }

    fun updateCurrentUncappedAudioTrack(track: com.comcast.helio.track.AudioTrack) {
        currentUncappedAudioTrack = track
    }

    companion object {
        private val TAG = TrackInfoContainer::class.java.simpleName
    }
}
