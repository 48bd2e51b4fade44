/*
 * Extends PlayerListener with two linear-program callbacks whose empty defaults let implementers
 * override only the ones they need.
 */
package com.cylara.cpc.player.linear

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerListener
import com.cylara.cpc.player.TimeInfo

interface LinearPlayerListener : PlayerListener {
    fun onNextProgramAuthorized(media: Media.Linear) {
        // optional
    }

    fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) {
        // optional
    }
}
