/*
 * Supplies the Smooth Streaming source factory for offline playback. Everything is read through
 * the given cache data source factory, and the manifest is restricted to the downloaded stream
 * keys.
 */
package com.comcast.helio.source.smoothstreaming

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.FilteringManifestParser
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.offline.OfflineMedia
import com.comcast.helio.subscription.EventSubscriptionManager

class SsOfflineMedia(
    private val playerComponentFactory: PlayerComponentFactory,
    cache: CacheDataSource.Factory,
    streamKeys: List<StreamKey>,
    playlistUrl: String,
    guid: String = ""
) : OfflineMedia(cache, streamKeys, playlistUrl, guid) {

    /**
     * A new factory and parser are built on each call, so duration tracking starts from 0 every
     * time. The empty language list leaves all track selection to the stream keys.
     */
    override fun factory(eventSubscriptionManager: EventSubscriptionManager): MediaSource.Factory {
        return SsMediaSource.Factory(this.cache)
            .also { it.setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory)) }
            .setManifestParser(
                FilteringManifestParser(
                    HelioSsManifestParser(SsManifestParser(), eventSubscriptionManager, emptyList()),
                    streamKeys
                )
            )
    }
}
