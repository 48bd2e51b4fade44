/*
 * Creates the build strategies for DASH playback: from a manifest URL, from a manifest that is
 * already parsed, or for a live preroll ad. All three share one DashMediaSource.Factory that is
 * built lazily on first use from the HTTP data source stack, a chunk source builder, the optional
 * DRM provider, Helio's load error policy and a manifest parser configured by player settings.
 * Player settings and their resolver are fetched once at construction, while the live
 * configuration values are asked of the resolver each time a strategy is created.
 */
package com.comcast.helio.source.dash

import android.content.Context
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import com.comcast.helio.ads.Ad
import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.api.player.PlayerSettings
import com.comcast.helio.api.player.PlayerSettingsResolver
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.source.dash.chunksource.DashChunkSourceFactoryBuilder
import com.comcast.helio.source.dash.patch.DashManifestPatcher
import com.comcast.helio.source.datasource.DataSourceFactoryBuilder
import com.comcast.helio.subscription.EventSubscriptionManager

internal class DashBuildStrategyFactory(
        context: Context,
        httpDataSourceFactory: HttpDataSource.Factory,
        drmSessionManagerProvider: DrmSessionManagerProvider?,
        transferListener: TransferListener,
        private val playerComponentFactory: BasePlayerComponentFactory,
        private val eventSubscriptionManager: EventSubscriptionManager,
        private val manifestPatcher: DashManifestPatcher,
        private val handler: Handler,
) {

    /**
     * Fetched once at construction; the lazy factory below takes its parser flags and fallback
     * live offset from this value.
     */
    private val playerSettings: PlayerSettings = playerComponentFactory.playerSettings
    private val playerSettingsResolver: PlayerSettingsResolver = playerComponentFactory.createPlayerSettingsResolver()

    /**
     * Lazy, so the data source and chunk source stack is only assembled when the first strategy is
     * requested, and the same factory is then handed to every strategy this class creates.
     */
    @OptIn(UnstableApi::class)
    private val dashMediaSourceFactory: DashMediaSource.Factory by lazy {
        val dataSourceFactoryBuilder = DataSourceFactoryBuilder(
                context,
                httpDataSourceFactory,
                transferListener
        )
        val dashChunkSourceFactoryBuilder = DashChunkSourceFactoryBuilder(dataSourceFactoryBuilder)
        // The HTTP factory is also passed on its own as the manifest data source, so manifest
        // loads use it directly while media chunks go through the chunk source built from the data
        // source builder.
        DashMediaSource.Factory(
                dashChunkSourceFactoryBuilder.build(),
                httpDataSourceFactory
        )
                .apply {
                    // A null DRM provider skips the call and leaves the factory's default DRM
                    // handling in place.
                    drmSessionManagerProvider?.also(this::setDrmSessionManagerProvider)
                    setLoadErrorHandlingPolicy(
                            CustomErrorHandlingPolicy(playerComponentFactory)
                    )

                    // Support flags are negated into filter flags, for example isEac3Supported
                    // false gives filterDisabledEac3Tracks true, and is60fpsSupported works the
                    // same way for 60 fps tracks.
                    setManifestParser(
                            HelioDashManifestParser(
                            eventSubscriptionManager = eventSubscriptionManager,
                            filterDisabledEac3Tracks = !playerSettings.isEac3Supported,
                            filterDisabled60fpsTracks = !playerSettings.is60fpsSupported,
                            hideEventStreams = playerSettings.hideEventStreams,
                            apply4k60fpsOutOfMemoryTracksWorkaround = playerSettings.apply4k60fpsOutOfMemoryTracksWorkaround,
                            preferredTextTrackFormatType = playerSettings.preferredTextTrackFormatType,
                            manifestPatcher = manifestPatcher,
                            addAdsToSummaries = playerSettings.manifestAdsParsingEnabled
                            )
                    )

                    // Used as the target live offset only when neither the media item nor the
                    // manifest supplies one.
                    setFallbackTargetLiveOffsetMs(playerSettings.livePresentationDelayMs)
                }
    }

    /**
     * The live configuration and the manifest preference flag are asked of the resolver on every
     * call instead of being cached, so each strategy gets the values the resolver returns at that
     * moment.
     */
    fun newLivePrerollUrlBuildStrategy(manifestUrl: String,
                                       listener: HelioMediaSourceEventListener,
                                       adBreakId: String,
                                       ad: Ad
    ): DashUrlLivePrerollMediaSourceBuildStrategy =
            DashUrlLivePrerollMediaSourceBuildStrategy(
                    manifestUrl,
                    dashMediaSourceFactory,
                    playerSettingsResolver.getLiveConfiguration(),
                    playerSettingsResolver.shouldPreferLiveConfigurationFromManifest(),
                    handler,
                    listener,
                    adBreakId,
                    ad
            )

    /**
     * Unlike the two URL strategies, this one receives no live configuration, only the flag saying
     * whether to prefer the manifest's.
     */
    fun newManifestBuildStrategy(
            dashManifest: DashManifest,
            listener: HelioMediaSourceEventListener
    ): DashManifestMediaSourceBuildStrategy =
            DashManifestMediaSourceBuildStrategy(
                    dashManifest,
                    dashMediaSourceFactory,
                    playerSettingsResolver.shouldPreferLiveConfigurationFromManifest(),
                    handler,
                    listener
            )

    fun newUrlBuildStrategy(
            manifestUrl: String,
            listener: HelioMediaSourceEventListener
    ): DashUrlMediaSourceBuildStrategy =
            DashUrlMediaSourceBuildStrategy(
                    manifestUrl,
                    dashMediaSourceFactory,
                    playerSettingsResolver.getLiveConfiguration(),
                    playerSettingsResolver.shouldPreferLiveConfigurationFromManifest(),
                    handler,
                    listener
            )
}
