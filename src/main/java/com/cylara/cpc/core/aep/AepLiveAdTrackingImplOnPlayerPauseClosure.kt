/*
 * Maps a pause to AEP tracking: a background pause ends the whole session, while any other pause
 * is only reported as a pause.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2

class AepLiveAdTrackingImplOnPlayerPauseClosure(private val isBackground: Boolean, private val owner: AepLiveAdTrackingImpl) : () -> Unit {
    override fun invoke() {
        Log2.debug("AepLiveAdTracking", "[onPlayerPause] #aep; #ads; isBackground: %s", isBackground)

        when (isBackground) {
            true -> owner.aepTracking.trackSessionEnd()
            false -> owner.aepTracking.trackPause()
        }
    }
}
