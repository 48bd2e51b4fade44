/*
 * Mirrors buffering changes into AEP tracking and into the owner's buffering flag, which the
 * rendered-first-frame closure reads.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2

class AepLiveAdTrackingImplOnPlayerBufferingChangedClosure(
    private val isBuffering: Boolean,
    private val owner: AepLiveAdTrackingImpl
) : () -> Unit {

    override fun invoke() {
        Log2.debug("AepLiveAdTracking", "[onPlayerBufferingChanged] #aep; #ads; isBuffering: %s", isBuffering)

        owner.buffering.set(isBuffering)
        when
        {
            isBuffering -> owner.aepTracking.trackBufferStart()
            else -> {
                owner.aepTracking.trackBufferComplete()
                // Catches a first frame that was skipped because buffering was on; the OnceAction
                // keeps this from firing twice.
                owner.onFirstFrameAction.perform()
            }
        }
    }
}
