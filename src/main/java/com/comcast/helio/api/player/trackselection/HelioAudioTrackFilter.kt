package com.comcast.helio.api.player.trackselection

import com.comcast.helio.track.AudioTrack

/** Narrows the audio tracks the track selector may choose from to those [filterTracks] returns. */
interface HelioAudioTrackFilter {
    fun filterTracks(audioTracks: List<AudioTrack>): List<AudioTrack>
}
