package com.comcast.helio.controllers

/** The player's volume (0 silent to 1 full). */
interface VolumeController {
    var volume: Float
}
