/*
 * Reports each estimated time-to-first-byte, in milliseconds, through the listener's bitrate
 * callback.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.EstimatedTtfbChangedEvent
import app.player.session.PlayerEventListener

internal class EstimatedTtfbNotifier(private val listener: PlayerEventListener) :
    (EstimatedTtfbChangedEvent) -> Unit {
    override fun invoke(event: EstimatedTtfbChangedEvent) {
        // toInt keeps only the low 32 bits of the Long value.
        listener.onBitrateChanged(event.timeToFirstByteMs.toInt())
    }
}
