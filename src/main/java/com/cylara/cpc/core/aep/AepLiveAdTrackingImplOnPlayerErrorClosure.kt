/*
 * Reports a player error to AEP tracking as a text message built from the error's cause.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2
import com.cylara.cpc.player.PlayerError

class AepLiveAdTrackingImplOnPlayerErrorClosure(
    private val error: PlayerError,
    private val owner: AepLiveAdTrackingImpl
) : () -> Unit {
    override fun invoke() {
        Log2.info("AepLiveAdTracking", "[onPlayerError] #aep; #ads; error: %s", error)
        // If the cause or its message is null, the string template writes the word "null" after
        // the prefix.
        owner.aepTracking.trackError("AdobeExperienceError: ${error.cause?.message}")
    }
}
