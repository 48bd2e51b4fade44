/*
 * Builds a DASH media source from a manifest that has already been parsed, so the factory works
 * from that object instead of loading one itself; the manifest's location only serves as the media
 * item's URI. The Helio listener is attached before the source is handed back, so event callbacks
 * run on the given handler.
 */
package com.comcast.helio.source.dash

import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.source.MediaSourceBuildStrategy

internal class DashManifestMediaSourceBuildStrategy(
        private val dashManifest: DashManifest,
        private val dashMediaSourceFactory: DashMediaSource.Factory,
        private val preferLiveConfigurationFromManifest: Boolean = false,
        private val handler: Handler,
        private val listener: HelioMediaSourceEventListener
) : MediaSourceBuildStrategy<MediaSource> {
    @OptIn(UnstableApi::class)
    override fun buildMediaSource(): MediaSource {
        // Throws a NullPointerException with this message when the manifest has no location, since
        // that location is the only URI the media item can be given.
        Assertions.checkNotNull(
                dashManifest.location,
                "Manifest location cannot be null"
        )
        // The MPD MIME type is set explicitly because the location URI may not end in .mpd. The item
        // has no live configuration, so the manifest's is the one taken, preferred or not.
        val mediaItem = MediaItem.Builder()
                .setUri(dashManifest.location)
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .build()

        // This createMediaSource overload takes the manifest as given rather than loading one from
        // the item's URI, while the item supplies URI and MIME type.
        return dashMediaSourceFactory.createMediaSource(
                        dashManifest,
                        mediaItem
                ).apply {
                    // Attached inside apply so the same source instance, already carrying the
                    // listener, is what gets returned.
                    addEventListener(
                            handler,
                            listener
                    )
                }
    }
}
