/*
 * Combines linear-player and ad-playback listener callbacks with setup and metadata calls into one
 * analytics contract.
 */
package com.cylara.cpc.core.analytics

import com.cylara.cpc.core.config.Comscore
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener

interface ComscoreAnalytics : LinearPlayerListener, AdsPlaybackListener {
    /**
     * Both arguments are nullable, unlike updateMetadata, so implementations must handle missing
     * configuration or media.
     */
    fun initialize(comscore: Comscore?, mediaItem: CPMediaItem?)
    fun updateMetadata(mediaItem: CPMediaItem)
}
