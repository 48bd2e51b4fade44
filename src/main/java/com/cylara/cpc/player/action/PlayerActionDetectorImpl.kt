/*
 * Turns raw playing and buffering changes into pause and resume events for registered listeners,
 * using two flags that persist between calls; the buffering flag must be updated before the
 * playing change it explains.
 */
package com.cylara.cpc.player.action

import com.cylara.cpc.player.action.PlayerActionDetector.Listener
import com.cylara.cpc.player.action.PlayerActionDetector.PlayerAction.PAUSE
import com.cylara.cpc.player.action.PlayerActionDetector.PlayerAction.RESUME
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class PlayerActionDetectorImpl(vararg listeners: Listener) : PlayerActionDetector {

    // region Variables

    private val buffering = AtomicBoolean()
    private val listeners = ArrayList<Listener>(listOf(*listeners))
    private val paused = AtomicBoolean()

    // endregion Variables

    // region Public

    override fun addListener(listener: Listener) = listeners.add(listener)

    override fun onPlayerBufferingChanged(buffering: Boolean) {
        this.buffering.set(buffering)
    }

    override fun onPlayerPlayingChanged(playing: Boolean) {
        // A stop while buffering is not treated as a user pause, so nothing is sent.
        if (!playing && buffering.get()) return
        // RESUME is sent only after a reported PAUSE, so playing=true while paused is false is
        // ignored.
        if (playing && !paused.get()) return

        if (playing) {
            paused.set(false)
            for (listener in listeners) {
                listener.onPlayerAction(RESUME)
            }
        }
        else {
            paused.set(true)
            for (listener in listeners) {
                listener.onPlayerAction(PAUSE)
            }
        }
    }

    override fun removeListener(listener: Listener) = listeners.remove(listener)

    // endregion Public
}
