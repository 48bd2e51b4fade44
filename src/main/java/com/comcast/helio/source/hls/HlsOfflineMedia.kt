/*
 * Supplies the HLS media source factory for offline playback. It is configured the same way as the
 * cached variant: data comes only through the cache data source factory, load errors go through
 * the custom policy, and the playlist parser factory gets the event subscription manager and the
 * constructor's stream keys.
 */
package com.comcast.helio.source.hls

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.offline.OfflineMedia
import com.comcast.helio.subscription.EventSubscriptionManager

/**
 * Class responsible for building a [MediaSource] factory for Offline play through using HLS.
 */
class HlsOfflineMedia @JvmOverloads constructor(
    private val playerComponentFactory: PlayerComponentFactory,
    cache: CacheDataSource.Factory,
    streamKeys: List<StreamKey>,
    playlistUrl: String,
    guid: String = ""
) : OfflineMedia(cache, streamKeys, playlistUrl, guid) {
    /**
     * A new, separately configured factory is returned on every call, so callers may adjust it
     * without affecting others.
     */
    override fun factory(eventSubscriptionManager: EventSubscriptionManager) =
        HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cache)).apply {
            setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory))
            // Stream keys given at construction reach the parser factory unchanged, including when
            // the list is empty.
            setPlaylistParserFactory(
                HlsPlaylistParserFactory(
                    eventSubscriptionManager,
                    streamKeys
                )
            )
        }
}
