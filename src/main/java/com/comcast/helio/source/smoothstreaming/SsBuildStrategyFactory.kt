/*
 * Builds Smooth Streaming URL strategies that all share one lazily created SsMediaSource.Factory.
 * That factory gets the HTTP source, optional DRM, a custom load-error policy, and a manifest
 * parser that emits duration events and drops the languages listed in the player settings.
 */
package com.comcast.helio.source.smoothstreaming

import android.os.Handler
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser
import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.api.player.PlayerSettings
import com.comcast.helio.source.CustomErrorHandlingPolicy
import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.subscription.EventSubscriptionManager

internal class SsBuildStrategyFactory(
    httpDataSourceFactory: HttpDataSource.Factory,
    drmSessionManagerProvider: DrmSessionManagerProvider?,
    eventSubscriptionManager: EventSubscriptionManager,
    playerComponentFactory: BasePlayerComponentFactory,
    private val mainHandler: Handler,
) {
    /**
     * Only the settings object is captured here. Its language list is read later, when the source
     * factory is first built.
     */
    private val playerSettings: PlayerSettings = playerComponentFactory.playerSettings

    private val ssMediaSourceFactory by lazy {
        SsMediaSource.Factory(httpDataSourceFactory)
            .also { factory ->
                drmSessionManagerProvider?.let { factory.setDrmSessionManagerProvider(it) }
                factory.setLoadErrorHandlingPolicy(CustomErrorHandlingPolicy(playerComponentFactory))
                // There is a single parser instance, so every strategy from this factory shares
                // its remembered duration. Two streams with the same duration therefore fire no
                // second event.
                factory.setManifestParser(HelioSsManifestParser(SsManifestParser(), eventSubscriptionManager, playerSettings.filterUnsupportedLanguagesTextTracks))
            }
    }

    /**
     * Every strategy posts its listener callbacks on mainHandler.
     */
    fun newUrlBuildStrategy(playlistUrl: String, listener: HelioMediaSourceEventListener): SsUrlMediaSourceBuildStrategy {
        return SsUrlMediaSourceBuildStrategy(playlistUrl, ssMediaSourceFactory, mainHandler, listener)
    }

}
