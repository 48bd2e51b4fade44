package com.cylara.cpc.core.nielsen

/** Reports the player's playhead to Nielsen while playback runs (see NielsenPlayheadTrackerImpl). */
interface NielsenPlayheadTracker {

    fun start()

    fun stop()
}
