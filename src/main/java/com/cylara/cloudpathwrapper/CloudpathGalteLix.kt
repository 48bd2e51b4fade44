package com.cylara.cloudpathwrapper

import com.cylara.cpc.player.helper.PlayerTrack

/**
 * The player's track controls (audio and closed-caption tracks) as the track picker uses them;
 * [VideoPlayer] implements it, and a lazy wrapper hands it on to the current player. The track
 * lists are null while no content is loaded.
 */
interface CloudpathGalteLix {

    fun changeTrack(playerTrack: PlayerTrack)

    fun disableCc()

    fun getAudioTracks(): List<PlayerTrack>?

    fun getCcTracks(): List<PlayerTrack>?
}
