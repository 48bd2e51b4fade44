/*
 * Passes the volume carried by one stored volume event to whichever item listener it is invoked
 * with.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.VolumeChangedEvent

internal class VolumeChangedNotifier(private val event: VolumeChangedEvent) :
    (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.onPlayerVolumeChanged(event.volume)
    }
}
