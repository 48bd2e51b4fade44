/*
 * Implements TrackProvider by passing every query to a shared TrackInfoContainer. It keeps no
 * state of its own and reflects whatever was last written there.
 */
package com.comcast.helio.track

class DefaultTrackProvider(private val trackInfoContainer: TrackInfoContainer) : TrackProvider {
    override fun getAvailableAudioTracks(): List<com.comcast.helio.track.AudioTrack> {
        return trackInfoContainer.getAvailableAudioTracks()
    }

    override fun getAvailableTextTracks(): List<com.comcast.helio.track.TextTrack> {
        return trackInfoContainer.getAvailableTextTracks()
    }

    override fun getAvailableVideoTracks(): List<com.comcast.helio.track.VideoTrack> {
        return trackInfoContainer.getAvailableVideoTracks()
    }

    override fun getCurrentAudioTrack(): com.comcast.helio.track.AudioTrack? {
        return trackInfoContainer.getCurrentTrackByType(TrackType.AUDIO)
    }

    override fun getCurrentTextTrack(): com.comcast.helio.track.TextTrack? {
        return trackInfoContainer.getCurrentTrackByType(TrackType.TEXT)
    }

    /**
     * Null until a capping manager records an uncapped track, and reset to null whenever the
     * container's available tracks are cleared.
     */
    override fun getCurrentUncappedAudioTrack(): AudioTrack? {
        return trackInfoContainer.getCurrentUncappedAudioTrack()
    }

    override fun getCurrentVideoTrack(): com.comcast.helio.track.VideoTrack? {
        return trackInfoContainer.getCurrentTrackByType(TrackType.VIDEO)
    }

}
