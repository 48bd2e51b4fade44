package com.comcast.helio.track

/**
 * The tracks of the loaded media and the ones now selected.
 */
interface TrackProvider {
    fun getAvailableAudioTracks(): List<AudioTrack>

    fun getAvailableTextTracks(): List<TextTrack>

    fun getAvailableVideoTracks(): List<VideoTrack>

    fun getCurrentAudioTrack(): AudioTrack?

    fun getCurrentTextTrack(): TextTrack?

    fun getCurrentUncappedAudioTrack(): AudioTrack?

    fun getCurrentVideoTrack(): VideoTrack?
}
