package com.comcast.helio.source.dash

import android.net.Uri
import android.os.Handler

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.comcast.helio.source.MediaSourceBuildStrategy

class DashUrlMediaSourceBuildStrategy(
    private val manifestUrl: String,
    private val dashMediaSourceFactory: DashMediaSource.Factory,
    private val liveConfiguration: MediaItem.LiveConfiguration? = null,
    private val preferLiveConfigurationFromManifest: Boolean = false,
    private val handler: Handler,
    private val listener: MediaSourceEventListener
) : MediaSourceBuildStrategy<MediaSource> {

    /**
     * Builds a DASH source for a plain manifest URL, with no ads configuration.
     */
    override fun buildMediaSource(): MediaSource {
        val mediaItemBuilder = MediaItem.Builder()
            .setUri(Uri.parse(manifestUrl))
            .setMimeType(MimeTypes.APPLICATION_MPD)
        // A null configuration leaves the live settings to the library defaults and the manifest;
        // so does preferring the manifest's, as media3 takes the item's settings before the manifest's.
        liveConfiguration?.takeUnless { preferLiveConfigurationFromManifest }?.let {
            mediaItemBuilder.setLiveConfiguration(it)
        }
        // The event listener is added to each source built, so every call gives a fully wired source.
        return dashMediaSourceFactory.createMediaSource(mediaItemBuilder.build()).apply {
            addEventListener(handler, listener)
        }
    }
}
