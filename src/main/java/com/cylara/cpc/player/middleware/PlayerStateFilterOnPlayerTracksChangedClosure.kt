/*
 * Because it implements (PlayerListener) -> Unit, an instance can be stored and later applied to
 * any listener, delivering the captured PlayerTracksChanged through onPlayerTracksChanged.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener
import com.cylara.cpc.player.PlayerTracksChanged

internal class PlayerStateFilterOnPlayerTracksChangedClosure(
    private val tracksChanged: PlayerTracksChanged
) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerTracksChanged(tracksChanged)
    }
}
