package player.track

/**
 * Applies track changes to the player and lists the audio and caption tracks it currently offers.
 */
interface PlayerGalteLix2 {
    fun setCcTrack(ccTrack: PlayerTrackModel)
    fun setAudioTrack(audioTrack: PlayerTrackModel)

    /**
     * Disables the currently active caption (CC) track.
     */
    fun disableCc()
    fun getAudioTracks() : List<PlayerTrackModel>
    fun getCcTracks() : List<PlayerTrackModel>
}
