/*
 * Turns a Media description into a media3 MediaSource by choosing a build strategy from the
 * media's runtime type. Each supported type has a private lambda that asks the matching factory
 * for a new strategy, hands it the one event listener given at construction, and calls
 * buildMediaSource on it right away. resolve is the only public entry point, and a media type with
 * no matching branch throws IllegalArgumentException.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.comcast.helio.source

import androidx.media3.exoplayer.source.MediaSource

import com.comcast.helio.player.media.Media
import com.comcast.helio.source.cache.CachedBuildStrategyFactory
import com.comcast.helio.source.cache.CachedMedia
import com.comcast.helio.source.dash.DashBuildStrategyFactory
import com.comcast.helio.source.dash.DashCachedMedia
import com.comcast.helio.source.dash.DashManifestMedia
import com.comcast.helio.source.dash.DashOfflineMedia
import com.comcast.helio.source.dash.DashUrlMedia
import com.comcast.helio.source.dash.LivePrerollDashUrlMedia
import com.comcast.helio.source.hls.HlsBuildStrategyFactory
import com.comcast.helio.source.hls.HlsCachedMedia
import com.comcast.helio.source.hls.HlsOfflineMedia
import com.comcast.helio.source.hls.HlsUrlMedia
import com.comcast.helio.source.offline.OfflineBuildStrategyFactory
import com.comcast.helio.source.offline.OfflineMedia
import com.comcast.helio.source.progressive.ProgressiveBuildStrategyFactory
import com.comcast.helio.source.progressive.ProgressiveUrlMedia
import com.comcast.helio.source.smoothstreaming.SsBuildStrategyFactory
import com.comcast.helio.source.smoothstreaming.SsCachedMedia
import com.comcast.helio.source.smoothstreaming.SsOfflineMedia
import com.comcast.helio.source.smoothstreaming.SsUrlMedia

/**
 * The same listener goes to every source this resolver builds, and each resolve call makes a new
 * strategy from a factory.
 */
class MediaSourceResolver(
    private val mediaSourceEventListener: HelioMediaSourceEventListener,
    private val dashBuildStrategyFactory: DashBuildStrategyFactory,
    private val hlsBuildStrategyFactory: HlsBuildStrategyFactory,
    private val offlineBuildStrategyFactory: OfflineBuildStrategyFactory,
    private val cachedBuildStrategyFactory: CachedBuildStrategyFactory,
    private val progressiveBuildStrategyFactory: ProgressiveBuildStrategyFactory,
    private val ssBuildStrategyFactory: SsBuildStrategyFactory
) {
    /**
     * The HLS source is built from the URI held in media.media, and nothing is kept between calls,
     * so each call returns a new MediaSource.
     */
    private val createHlsMediaSource = { media: HlsUrlMedia ->
        hlsBuildStrategyFactory.newUriBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            uri = media.media
        ).buildMediaSource()
    }

    private val createDashUrlMediaSource = { media: DashUrlMedia ->
        dashBuildStrategyFactory.newUrlBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            url = media.media
        ).buildMediaSource()
    }

    /**
     * The preroll variant also forwards adBreakId and ad, so its strategy gets the ad context
     * along with the URL.
     */
    private val createLivePrerollDashUrlMediaSource = { media: LivePrerollDashUrlMedia ->
        dashBuildStrategyFactory.newLivePrerollUrlBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            adBreakId = media.adBreakId,
            ad = media.ad,
            url = media.media
        ).buildMediaSource()
    }

    /**
     * This source is built from the manifest held in media.media instead of from a URL.
     */
    private val createDashManifestMediaSource = { media: DashManifestMedia ->
        dashBuildStrategyFactory.newManifestBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            dashManifest = media.media
        ).buildMediaSource()
    }

    /**
     * The offline and cached builders receive the whole media object rather than just its media
     * field.
     */
    private val createOfflineMediaSource = { media: OfflineMedia ->
        offlineBuildStrategyFactory.newUriBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            media = media
        ).buildMediaSource()
    }

    private val createCachedMediaSource = { media: CachedMedia ->
        cachedBuildStrategyFactory.newUriBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            media = media
        ).buildMediaSource()
    }

    private val createProgressiveMediaSource = { media: ProgressiveUrlMedia ->
        progressiveBuildStrategyFactory.newUrlBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            url = media.media
        ).buildMediaSource()
    }

    private val createSmoothStreamingMediaSource = { media: SsUrlMedia ->
        ssBuildStrategyFactory.newUrlBuildStrategy(
            mediaSourceEventListener = mediaSourceEventListener,
            url = media.media
        ).buildMediaSource()
    }

    /**
     * Branches are tested top to bottom and the first matching type wins, so a more specific type
     * must be listed before any type it extends.
     */
    fun resolve(media: Media): MediaSource = when (media) {
        is HlsUrlMedia -> createHlsMediaSource(media)
        is LivePrerollDashUrlMedia -> createLivePrerollDashUrlMediaSource(media)
        is DashUrlMedia -> createDashUrlMediaSource(media)
        is DashManifestMedia -> createDashManifestMediaSource(media)
        is ProgressiveUrlMedia -> createProgressiveMediaSource(media)
        is SsUrlMedia -> createSmoothStreamingMediaSource(media)
        is HlsOfflineMedia, is DashOfflineMedia, is SsOfflineMedia -> createOfflineMediaSource(media as OfflineMedia)
        is HlsCachedMedia, is DashCachedMedia, is SsCachedMedia -> createCachedMediaSource(media as CachedMedia)
        else -> throw IllegalArgumentException("Media type not supported")
    }
}
