/*
 * Describes downloaded media by its cache data source factory, stream keys and playlist URL,
 * exposing the URL as the Media value. Each subclass supplies the MediaSource.Factory that builds
 * playback for it.
 */
package com.comcast.helio.source.offline

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.MediaSource

import com.comcast.helio.player.media.Media
import com.comcast.helio.subscription.EventSubscriptionManager

abstract class OfflineMedia @JvmOverloads constructor(
    internal val cache: CacheDataSource.Factory,
    internal val streamKeys: List<StreamKey>,
    internal val playlistUrl: String,
    override val guid: String=""
) : Media {
    override val media = playlistUrl
    internal abstract fun factory(eventSubscriptionManager: EventSubscriptionManager): MediaSource.Factory
}
