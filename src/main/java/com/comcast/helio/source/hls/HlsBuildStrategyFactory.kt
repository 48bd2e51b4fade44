/*
 * Builds HLS URI build strategies that all share one lazily created HlsMediaSource.Factory. That
 * factory wraps the HTTP data source factory and gets the DRM provider if one is given, a custom
 * load-error policy and a playlist parser factory holding the event subscription manager. Each
 * call to newUriBuildStrategy pairs the shared factory with the main handler and the caller's
 * playlist URL and listener.
 */
package com.comcast.helio.source.hls

import android.os.Handler
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.subscription.EventSubscriptionManager

/**
 * Factory class that is used to create [HlsUrlMediaSourceBuildStrategy] instances.
 */
class HlsBuildStrategyFactory(
    httpDataSourceFactory: HttpDataSource.Factory,
    drmSessionManagerProvider: DrmSessionManagerProvider?,
    eventSubscriptionManager: EventSubscriptionManager,
    internal val playerComponentFactory: PlayerComponentFactory, private val mainHandler: Handler
) {

    /**
     * Built on first access and then reused by every strategy this instance creates, so its
     * configuration runs once.
     */
    private val hlsMediaSourceFactory: HlsMediaSource.Factory by lazy {
        HlsMediaSource.Factory(DefaultHlsDataSourceFactory(httpDataSourceFactory)).apply {
            // With a null provider the setter is skipped, and the media source factory keeps its
            // own default DRM setup.
            drmSessionManagerProvider?.let { setDrmSessionManagerProvider(it) }
            setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory))
            // No stream keys are passed here, unlike the cached and offline HLS media classes.
            setPlaylistParserFactory(
                HlsPlaylistParserFactory(
                    eventSubscriptionManager
                )
            )
        }
    }

    /**
     * Creates an [HlsUrlMediaSourceBuildStrategy].
     *
     * @param playlistUrl The playlist URL.
     * @param listener The [HelioMediaSourceEventListener] to add to this source.
     * @return An HLS URI build strategy.
     */
    fun newUriBuildStrategy(playlistUrl: String, listener: HelioMediaSourceEventListener) =
        HlsUrlMediaSourceBuildStrategy(
            playlistUrl,
            hlsMediaSourceFactory,
            mainHandler,
            listener
        )
}
