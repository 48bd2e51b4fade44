package com.comcast.helio.controllers

import com.comcast.helio.player.interfaces.Player

/** Makes the volume controller the engine reads and sets the volume through. */
interface VolumeControllerFactory {
    fun create(player: Player): VolumeController
}
