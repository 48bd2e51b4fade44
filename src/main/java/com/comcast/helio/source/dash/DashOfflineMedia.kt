/*
 * Builds a DASH media source factory for content already held in a cache. Both the chunk source
 * and manifest loading read through the given cache data source factory. The manifest parser is
 * wrapped so that only tracks matching the stored stream keys remain, and load errors go through a
 * policy built from the player component factory.
 */
package com.comcast.helio.source.dash

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.offline.FilteringManifestParser
import androidx.media3.exoplayer.source.MediaSource

import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.offline.OfflineMedia
import com.comcast.helio.subscription.EventSubscriptionManager

class DashOfflineMedia @JvmOverloads constructor(
    private val playerComponentFactory: PlayerComponentFactory,
    cache: CacheDataSource.Factory,
    streamKeys: List<StreamKey>,
    playlistUrl: String,
    guid: String = "",
) : OfflineMedia(
    cache = cache,
    streamKeys = streamKeys,
    playlistUrl = playlistUrl,
    guid = guid
) {

    override fun factory(eventSubscriptionManager: EventSubscriptionManager): MediaSource.Factory {
        return DashMediaSource.Factory(
            DefaultDashChunkSource.Factory(cache),
            cache
        ).also {
            it.setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory))
            // Filtering runs after the manifest is parsed, so the player only sees tracks that
            // match streamKeys.
            it.setManifestParser(
                FilteringManifestParser(HelioDashManifestParser(eventSubscriptionManager), streamKeys)
            )
        }
    }

}
