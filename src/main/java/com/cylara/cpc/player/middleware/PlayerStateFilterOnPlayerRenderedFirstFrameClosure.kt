/*
 * Keeps a TimeInfo reference captured at construction and passes that same reference to
 * onPlayerRenderedFirstFrame on every invocation.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.PlayerListener
import com.cylara.cpc.player.TimeInfo

internal class PlayerStateFilterOnPlayerRenderedFirstFrameClosure(
    private val timeInfo: TimeInfo
) : (PlayerListener) -> Unit {
    override operator fun invoke(it: PlayerListener) {
        it.onPlayerRenderedFirstFrame(timeInfo)
    }
}
