/*
 * Builds an ad media source for a DASH or HLS ad URI. It chooses the ExoPlayer factory from the
 * content type inferred from the URI path. It gives that factory the current load error policy
 * and, for DASH, a manifest parser configured from the player settings. createMediaSourceProvider
 * wraps a URI in a MediaItem, runs createMediaSource and wraps the result in an
 * ImmutableMediaSourceProvider. A policy set through setLoadErrorHandlingPolicy only affects
 * sources created after that call.
 */
package com.comcast.helio.ads.insert

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.comcast.helio.ads.AdContentType
import com.comcast.helio.ads.inferAdContentType
import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.player.wrappers.mediaSource.ImmutableMediaSourceProvider
import com.comcast.helio.source.CustomAdErrorHandlingPolicy
import com.comcast.helio.source.dash.HelioDashManifestParser
import com.comcast.helio.source.hls.HlsPlaylistParserFactory

internal class HelioAdsMediaSourceFactory(
    private val httpDataSourceFactory: HttpDataSource.Factory,
    playerComponentFactory: BasePlayerComponentFactory,
) : MediaSource.Factory {

    /**
     * Read once at construction; the DASH parser options below are taken from this snapshot on
     * every createMediaSource call.
     */
    private val playerSettings = playerComponentFactory.playerSettings

    /**
     * Defaults to CustomAdErrorHandlingPolicy until setLoadErrorHandlingPolicy replaces it. Each
     * new DASH or HLS factory reads the current value.
     */
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy = CustomAdErrorHandlingPolicy()

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy

        return this
    }

    /**
     * The given provider is neither stored nor passed to the DASH or HLS factories built in
     * createMediaSource.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory = this

    override fun getSupportedTypes(): IntArray = intArrayOf(
        C.CONTENT_TYPE_DASH,
        C.CONTENT_TYPE_HLS
    )

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Pick a MediaSource.Factory based on the file extension in the Uri
        val mediaSourceFactory = when (mediaItem.localConfiguration?.uri?.path?.inferAdContentType()) {
            AdContentType.DASH -> {
                // EAC3 and 60fps tracks are disabled only when the settings report them as
                // unsupported; CMCD chunk duration is not applied to ads.
                DashMediaSource.Factory(httpDataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setManifestParser(
                        HelioDashManifestParser(
                            cmcdChunkDuration = null,
                            disableEac3 = !playerSettings.isEac3Supported,
                            disable60fps = !playerSettings.is60fpsSupported,
                            apply4k60fpsOomTracksWorkaround = playerSettings.apply4k60fpsOutOfMemoryTracksWorkaround,
                            preferredTextTrackType = playerSettings.preferredTextTrackFormatType,
                        )
                    )
            }

            AdContentType.HLS -> {
                HlsMediaSource.Factory(httpDataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setPlaylistParserFactory(
                        HlsPlaylistParserFactory(cmcdChunkDuration = null)
                    )
            }

            // Any path whose inferred type is neither DASH nor HLS fails here, before a source is
            // built.
            AdContentType.UNSUPPORTED -> throw IllegalArgumentException(
                "Ad URIs must have either valid DASH or HLS file extensions"
            )

            null -> {
                throw IllegalArgumentException(
                    "Ad URIs must not be null"
                )
            }
        }

        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

        return mediaSource
    }

    /**
     * Throws IllegalArgumentException from createMediaSource when the URI path has no DASH or HLS
     * type.
     */
    fun createMediaSourceProvider(uri: Uri): ImmutableMediaSourceProvider {
        val mediaItem = MediaItem.fromUri(uri)

        val mediaSource = createMediaSource(mediaItem)

        return ImmutableMediaSourceProvider(mediaSource)
    }
}
