/*
 * Reports each playhead tick to AEP tracking as a position relative to the program start.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2

class AepLiveAdTrackingImplOnPlayerPlayheadTickClosure(
    private val currentUnixTimeInMs: Long,
    private val currentPlayheadTimeInMs: Long,
    private val owner: AepLiveAdTrackingImpl
) : () -> Unit {
    override fun invoke() {
        Log2.verbose(
            "AepLiveAdTracking",
            "[onPlayerPlayheadTick] #aep; #ads; liveOffsetInMs: %s, currentPlayheadTimeInMs: %s",
            (currentUnixTimeInMs - currentPlayheadTimeInMs),
            currentPlayheadTimeInMs
        )

        // Sends (currentPlayheadTimeInMs - programStartTimeInMs) / 1000, so a playhead 90,000 ms
        // past the start gives 90.0. It also stores the playhead that onAdBreakEnd uses to start
        // the next chapter.
        owner.updateCurrentPlayhead(owner.aepTracking, currentPlayheadTimeInMs)
    }
}
