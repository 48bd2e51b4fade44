/*
 * Acts as one LinearPlayerListener that forwards each linear callback to all listeners passed to
 * the constructor through forEachSafely, so callers notify the whole set with a single call.
 * Listeners that are only a PlayerListener are passed over.
 */
package com.cylara.cpc.player.linear

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerListener
import com.cylara.cpc.player.PlayerListeners
import com.cylara.cpc.player.TimeInfo

class LinearPlayerListeners(vararg listeners: PlayerListener) :
    PlayerListeners<PlayerListener>(arrayOf(*listeners)), LinearPlayerListener {

    override fun onNextProgramAuthorized(media: Media.Linear) =
        listeners.forEachSafely { onNextProgramAuthorized(media) }

    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) =
        listeners.forEachSafely { onNextProgramStart(nextProgramStart, timeInfo) }

}
