/*
 * Records where playback starts, then opens the first chapter and sends play through the owner's
 * one-time action, unless buffering is still on.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2
import com.cylara.cpc.player.TimeInfo

class AepLiveAdTrackingImplOnPlayerRenderedFirstFrameClosure(
    private val timeInfo: TimeInfo,
    private val owner: AepLiveAdTrackingImpl
) : () -> Unit {
    override fun invoke() {
        Log2.warn("AepLiveAdTracking", "[onPlayerRenderedFirstFrame] #aep; #ads; timeInfo: %s", timeInfo)

        owner.playheadStartTimeInMs.set(timeInfo.currentPlayheadTimeInMs)

        when {
            // While buffering, the action waits for the buffering-complete closure to fire it.
            owner.buffering.get().not() -> owner.onFirstFrameAction.perform()
        }
    }
}
