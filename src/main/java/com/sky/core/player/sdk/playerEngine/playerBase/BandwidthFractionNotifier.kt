/*
 * Passes each event's bandwidth fraction, unchanged, to the listener through its playback-rate
 * callback.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.BandwidthFractionEvent
import app.player.session.PlayerEventListener

internal class BandwidthFractionNotifier(private val listener: PlayerEventListener) :
    (BandwidthFractionEvent) -> Unit {
    override fun invoke(event: BandwidthFractionEvent) {
        listener.onPlaybackRateChanged(event.bandwidthFraction)
    }
}
