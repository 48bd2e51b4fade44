/*
 * Base type for media played from a download cache: it holds the cache data source factory, the
 * stream keys and the stream URL, and every concrete subclass must turn them into a
 * MediaSource.Factory.
 */
package com.comcast.helio.source.cache

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.player.media.Media
import com.comcast.helio.subscription.EventSubscriptionManager

abstract class CachedMedia @JvmOverloads internal constructor(
        internal val cache: CacheDataSource.Factory,
        internal val streamKeys: List<StreamKey>,
        internal val streamUrl: String,
        override val guid: String = ""
) : Media {

    /**
     * The stream URL doubles as the Media value.
     */
    override val media: String = streamUrl

    internal abstract fun factory(
            eventSubscriptionManager: EventSubscriptionManager
    ): MediaSource.Factory
}
