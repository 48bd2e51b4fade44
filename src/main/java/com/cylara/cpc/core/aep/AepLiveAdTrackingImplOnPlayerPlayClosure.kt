/*
 * Opens an AEP session when playback starts. Chapter and play events are not sent here; they come
 * later from the owner's first-frame action.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2
import com.cylara.cpc.player.Media

class AepLiveAdTrackingImplOnPlayerPlayClosure(
    private val masterManifestUri: String,
    private val media: Media,
    private val owner: AepLiveAdTrackingImpl
) : () -> Unit {
    override fun invoke() {
        Log2.warn(
            "AepLiveAdTracking",
            "[onPlayerPlay] #aep; #ads; masterManifestUri: %s, media: %s",
            masterManifestUri,
            media
        )
        // Session length is programDurationInMs in seconds, so 3,600,000 ms is sent as 3600.0;
        // initialize or update must run first to set it.
        owner.trackSessionStart(owner.aepTracking)
    }
}
