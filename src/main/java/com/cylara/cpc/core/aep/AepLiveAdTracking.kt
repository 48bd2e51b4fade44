/*
 * Combines ad playback and linear player callbacks into one contract, with two calls that pass in
 * a start time and media and custom metadata.
 */
package com.cylara.cpc.core.aep

import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

interface AepLiveAdTracking : AdsPlaybackListener, LinearPlayerListener {
    fun initialize(startTimeInMs: Long, mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata)
    /**
     * Takes the same parameters as initialize; the interface itself enforces no order between the
     * two calls.
     */
    fun update(startTimeInMs: Long, mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata)
}
