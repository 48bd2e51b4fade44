package com.comcast.helio.playback

/** Told when the player's volume changes; written from its callers. */
interface AudioListener {
    fun onVolumeChanged(volume: Float)
}
