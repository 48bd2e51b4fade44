/*
 * Turns a CachedMedia into a build strategy: the media supplies its own MediaSource.Factory, and
 * the strategy later builds from the media's stream URL and posts source events through the main
 * handler.
 */
package com.comcast.helio.source.cache

import android.os.Handler
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.subscription.EventSubscriptionManager

internal class CachedBuildStrategyFactory(
        private val eventSubscriptionManager: EventSubscriptionManager,
        private val drmSessionManagerProvider: DrmSessionManagerProvider?,
        private val mainHandler: Handler
) {
    fun newUriBuildStrategy(
            media: CachedMedia,
            listener: HelioMediaSourceEventListener
    ): CachedMediaSourceBuildStrategy {
        val factory = media.factory(eventSubscriptionManager)
        // A null provider skips the call, which leaves whatever DRM setup the media's own factory
        // already has.
        drmSessionManagerProvider?.also(factory::setDrmSessionManagerProvider)
        return CachedMediaSourceBuildStrategy(
                media.streamUrl,
                factory,
                mainHandler,
                listener
        )
    }
}
