package com.comcast.helio.controllers

import com.comcast.helio.player.interfaces.Player

/** Makes the playback controller the engine passes its play, pause, seek and stop calls to. */
interface PlaybackControllerFactory {
    fun create(player: Player): PlaybackController
}
