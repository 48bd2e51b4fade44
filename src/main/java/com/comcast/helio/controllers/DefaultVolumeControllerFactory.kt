package com.comcast.helio.controllers

import com.comcast.helio.player.interfaces.Player

/** Its controllers read and set the player's own volume. */
class DefaultVolumeControllerFactory : VolumeControllerFactory {
    override fun create(player: Player): VolumeController = object : VolumeController {
        override var volume: Float
            get() = player.getVolume()
            set(value) = player.setVolume(value)
    }
}
