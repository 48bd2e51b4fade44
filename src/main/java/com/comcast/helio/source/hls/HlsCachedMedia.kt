/*
 * Supplies the HLS media source factory for cached playback. Playlists and segments load through
 * the cache data source factory given at construction, and load errors go through the custom error
 * policy. Playlist parsing uses the event subscription manager and the stream keys supplied to the
 * constructor.
 */
package com.comcast.helio.source.hls

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.cache.CachedMedia
import com.comcast.helio.subscription.EventSubscriptionManager

/**
 * Class responsible for building a [MediaSource] factory for Cached play through using HLS.
 */
class HlsCachedMedia @JvmOverloads constructor(
  private val playerComponentFactory: PlayerComponentFactory,
  cache: CacheDataSource.Factory,
  streamKeys: List<StreamKey>,
  playlistUrl: String,
  guid: String = ""
) : CachedMedia(cache, streamKeys, playlistUrl, guid) {
  /**
   * Each call builds and configures a fresh factory; nothing is kept between calls.
   */
  override fun factory(eventSubscriptionManager: EventSubscriptionManager) =
      HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cache)).apply {
        setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory))
        // Unlike the URI build strategy, the parser factory here also receives the stream keys
        // given at construction.
        setPlaylistParserFactory(HlsPlaylistParserFactory(eventSubscriptionManager, streamKeys))
      }
}
