/*
 * Turns one URL into a ProgressiveMediaSource, using a factory shared by its caller, and attaches
 * the event listener to that source.
 */
package com.comcast.helio.source.progressive

import android.net.Uri
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.comcast.helio.source.MediaSourceBuildStrategy

internal class ProgressiveUrlMediaSourceBuildStrategy(
    private val manifestUrl: String,
    private val progressiveMediaSourceFactory: ProgressiveMediaSource.Factory,
    private val handler: Handler,
    private val listener: MediaSourceEventListener
) : MediaSourceBuildStrategy<MediaSource> {
    /**
     * Each call builds a fresh source typed as application/mp4, whatever the URL looks like. The
     * listener is attached before the source is returned.
     */
    override fun buildMediaSource(): MediaSource {
        return progressiveMediaSourceFactory
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(Uri.parse(manifestUrl))
                    .setMimeType("application/mp4")
                    .build()
            )
            .also { it.addEventListener(handler, listener) }
    }
}
