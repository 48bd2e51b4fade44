/*
 * Builds playback controllers that hold no state of their own; each one closes over the player
 * passed to create.
 */
package com.comcast.helio.controllers

import com.comcast.helio.player.interfaces.Player

/** Its controllers pass each call straight to the player. */
class DefaultPlaybackControllerFactory : PlaybackControllerFactory {
    override fun create(player: Player): PlaybackController = object : PlaybackController {
        override fun play() = player.play()

        override fun pause() = player.pause()

        // The exact flag, null included, reaches the player unchanged, so the player decides what
        // null means.
        override fun seekTo(timeMs: Long, exact: Boolean?) = player.seekTo(timeMs, exact)

        override fun stop() = player.stop()
    }
}
