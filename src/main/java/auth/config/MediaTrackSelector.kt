/*
 * Contract for listing and choosing audio and caption tracks, reading the chosen languages,
 * switching captions off and clearing selections.
 */
package auth.config

import player.track.PlayerTrackModel

interface MediaTrackSelector {
    fun getAudioTracks(): List<PlayerTrackModel>
    fun selectAudioTrack(track: PlayerTrackModel)
    fun getSelectedAudioLanguage(): String?

    fun getCcTracks(): List<PlayerTrackModel>
    fun selectCcTrack(track: PlayerTrackModel)
    fun getSelectedCcLanguage(): String?

    fun isCcEnabled(): Boolean
    fun disableCc()
    fun resetSelection()
}
