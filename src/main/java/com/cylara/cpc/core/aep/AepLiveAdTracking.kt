package com.cylara.cpc.core.aep

import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener
import metadata.AepCustomMetadata
import metadata.AepMediaMetadata

/**
 * Combines ad-playback and linear-player callbacks so one tracker sees both ad and live-stream
 * events.
 */
interface AepLiveAdTracking : AdsPlaybackListener, LinearPlayerListener {
    fun initialize(duration: Long, mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata)
    /**
     * Takes the same arguments as initialize.
     */
    fun update(duration: Long, mediaMetadata: AepMediaMetadata, customMetadata: AepCustomMetadata)
}
