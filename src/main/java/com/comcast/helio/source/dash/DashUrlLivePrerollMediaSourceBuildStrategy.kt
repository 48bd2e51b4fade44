/*
 * Builds the DASH media source for a pre-roll ad on a live stream. It makes a media item for the
 * manifest URL, tags it with an ads configuration holding the ad tag URL and an ids object,
 * optionally sets a live configuration, and hands the item to the DASH factory.
 */
package com.comcast.helio.source.dash

import android.net.Uri
import android.os.Handler

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.comcast.helio.ads.Ad
import com.comcast.helio.source.MediaSourceBuildStrategy

class DashUrlLivePrerollMediaSourceBuildStrategy(
    private val manifestUrl: String,
    private val dashMediaSourceFactory: DashMediaSource.Factory,
    private val liveConfiguration: MediaItem.LiveConfiguration? = null,
    private val preferLiveConfigurationFromManifest: Boolean = false,
    private val handler: Handler,
    private val listener: MediaSourceEventListener,
    private val adBreakId: String,
    private val ad: Ad
) : MediaSourceBuildStrategy<MediaSource> {

    override fun buildMediaSource(): MediaSource {
        val mediaItemBuilder = MediaItem.Builder()
            .setUri(Uri.parse(manifestUrl))
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(Uri.parse(ad.adTagUrl))
                    .setAdsId(AdIdInfo(adBreakId, ad.id))
                    .build()
            )

        // Without a configuration, or when the manifest's is preferred (media3 takes the item's
        // settings before the manifest's), the library defaults and the manifest's values apply.
        liveConfiguration?.takeUnless { preferLiveConfigurationFromManifest }?.let {
            mediaItemBuilder.setLiveConfiguration(it)
        }
        // The listener is attached on every build, so each returned source reports its load events
        // through the handler.
        return dashMediaSourceFactory.createMediaSource(mediaItemBuilder.build()).apply {
            addEventListener(handler, listener)
        }
    }

    /**
     * As a data class, two ids objects with the same ad break and ad ids are equal, so ads
     * configurations built from them compare equal too.
     */
    data class AdIdInfo(val adBreakId: String, val adId: String)
}
