/*
 * Pairs with the pause closure: returning from background opens a new session, because the
 * background pause ended the old one. Any other resume only sends play.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2

class AepLiveAdTrackingImplOnPlayerResumeClosure(private val fromBackground: Boolean, private val owner: AepLiveAdTrackingImpl) : () -> Unit {
    override fun invoke() {
        Log2.debug("AepLiveAdTracking", "[onPlayerResume] #aep; #ads; fromBackground: %s", fromBackground)

        when (fromBackground) {
            true -> owner.trackSessionStart(owner.aepTracking)
            false -> owner.aepTracking.trackPlay()
        }
    }
}
