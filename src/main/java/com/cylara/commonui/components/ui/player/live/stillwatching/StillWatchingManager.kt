package com.cylara.commonui.components.ui.player.live.stillwatching

/**
 * Asks the viewer, after a stretch of live playback, whether they are still watching: start()
 * arms the timer (again), stop() drops it.
 */
interface StillWatchingManager {
    fun start()

    fun stop()

    /**
     * What the still-watching answer does to playback.
     */
    interface PlaybackController {
        fun pause()

        fun resume()

        fun goBack()
    }
}
