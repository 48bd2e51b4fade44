/*
 * Builds progressive (single-file) media source strategies that all share one lazily created
 * ProgressiveMediaSource.Factory. That factory is set up with the HTTP data source, an optional
 * DRM provider and a custom load-error policy.
 */
package com.comcast.helio.source.progressive

import android.os.Handler
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.HelioMediaSourceEventListener

internal class ProgressiveBuildStrategyFactory(
    httpDataSourceFactory: HttpDataSource.Factory,
    drmSessionManagerProvider: DrmSessionManagerProvider?,
    playerComponentFactory: BasePlayerComponentFactory,
    private val handler: Handler
) {
    /**
     * This is created on the first newUrlBuildStrategy call and reused by every later strategy.
     * When the DRM provider is null, the factory keeps its default.
     */
    private val progressiveMediaSourceFactory by lazy {
        ProgressiveMediaSource.Factory(httpDataSourceFactory)
            .also { factory ->
                drmSessionManagerProvider?.let { factory.setDrmSessionManagerProvider(it) }
                factory.setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory))
            }
    }

    /**
     * Listener callbacks are dispatched on the handler given at construction.
     */
    fun newUrlBuildStrategy(
        manifestUrl: String, listener: HelioMediaSourceEventListener
    ): ProgressiveUrlMediaSourceBuildStrategy {
        return ProgressiveUrlMediaSourceBuildStrategy(
            manifestUrl,
            progressiveMediaSourceFactory,
            handler,
            listener
        )
    }
}
