/*
 * Cached DASH media whose source factory reads both the manifest and the chunks through the
 * cache's data source factory, so playback can come from downloaded content. The manifest goes
 * through Helio's parser and is then narrowed to the stored stream keys, and load errors are
 * judged by Helio's error policy.
 */
package com.comcast.helio.source.dash

import androidx.annotation.OptIn
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.offline.FilteringManifestParser
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.cache.CachedMedia
import com.comcast.helio.subscription.EventSubscriptionManager

class DashCachedMedia @JvmOverloads constructor(
        private val playerComponentFactory: PlayerComponentFactory,
        cache: CacheDataSource.Factory,
        streamKeys: List<StreamKey>,
        playlistUrl: String,
        guid: String = ""
) : CachedMedia(
        cache,
        streamKeys,
        playlistUrl,
        guid
) {
    /**
     * A new factory is built on every call; no DRM provider is set here, and
     * CachedBuildStrategyFactory adds one afterwards when it has one.
     */
    @OptIn(UnstableApi::class)
    override fun factory(
            eventSubscriptionManager: EventSubscriptionManager
    ): MediaSource.Factory {
        return DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(cache),
                cache
        )
                .setLoadErrorHandlingPolicy(
                        CustomErrorHandlingPolicy(playerComponentFactory)
                )
                .setManifestParser(
                        FilteringManifestParser(
                                HelioDashManifestParser(eventSubscriptionManager),
                                streamKeys
                        )
                )
    }
}
