/*
 * Turns an OfflineMedia into a build strategy. It asks the media for its source factory, bound to
 * the shared subscription manager, and attaches the DRM session manager provider when one was
 * given. It then pairs that factory with the media's playlist URL, the main handler and the
 * listener.
 */
package com.comcast.helio.source.offline

import android.os.Handler

import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.subscription.EventSubscriptionManager

class OfflineBuildStrategyFactory(
    private val eventSubscriptionManager: EventSubscriptionManager,
    private val drmSessionManagerProvider: DrmSessionManagerProvider?,
    private val mainHandler: Handler
) {
    fun newUriBuildStrategy(
        media: OfflineMedia,
        listener: HelioMediaSourceEventListener
    ): OfflineMediaSourceBuildStrategy {
        return media.factory(eventSubscriptionManager).let {
            // When no provider was given, this step is skipped and the factory is used as the
            // media returned it.
            drmSessionManagerProvider?.let { drmProvider ->
                it.setDrmSessionManagerProvider(drmProvider)
            }
            OfflineMediaSourceBuildStrategy(
                media.playlistUrl, it, mainHandler, listener
            )
        }
    }
}
