/*
 * Replaces the program start, duration and metadata during playback, in the same way as initialize
 * but through updateMetadata.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

class AepLiveAdTrackingImplUpdateClosure(
    private val startTimeInMs: Long,
    private val mediaMetadata: AepMediaMetadata,
    private val customMetadata: AepCustomMetadata,
    private val owner: AepLiveAdTrackingImpl
) : () -> Unit {
    override fun invoke() {
        Log2.debug(
            "AepLiveAdTracking",
            "[initialize] #aep; #ads; startTimeInMs: %s, mediaMetadata: %s, customMetadata: %s",
            startTimeInMs,
            mediaMetadata,
            customMetadata
        )

        // Later chapter starts and playhead positions are measured from this value. For example, a
        // playhead 5,000 ms after it is reported as 5.0 seconds.
        owner.programStartTimeInMs.set(startTimeInMs)
        // The new duration is only read when the next session opens, so a session that is already
        // running keeps its old length.
        owner.programDurationInMs.set(mediaMetadata.durationInMs())
        owner.aepTracking.updateMetadata(mediaMetadata, customMetadata)
    }
}
