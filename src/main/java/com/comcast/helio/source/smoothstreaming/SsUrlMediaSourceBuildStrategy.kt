/*
 * Turns a SmoothStreaming playlist url into a media source. buildMediaSource wraps the url in a
 * MediaItem with the SmoothStreaming MIME type, passes it to the injected factory, and registers
 * the listener on the given handler before returning. Each call builds a new MediaItem and a new
 * source.
 */
package com.comcast.helio.source.smoothstreaming

import android.net.Uri
import android.os.Handler

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource

import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.source.MediaSourceBuildStrategy

/**
 * Extracts the logic for building an [SsMediaSource] from a [SsUrlMedia].
 */
internal class SsUrlMediaSourceBuildStrategy(private val playlistUrl: String,
                                             private val ssMediaSourceFactory: SsMediaSource.Factory,
                                             private val handler: Handler,
                                             private val listener: HelioMediaSourceEventListener)
    : MediaSourceBuildStrategy<SsMediaSource> {

    override fun buildMediaSource(): SsMediaSource {
        val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(playlistUrl))
                .setMimeType(MimeTypes.APPLICATION_SS).build()
        val ssMediaSource = ssMediaSourceFactory.createMediaSource(mediaItem)
        // The listener is added before the source is returned, so callers never get a source
        // without it.
        ssMediaSource.addEventListener(handler, listener)
        return ssMediaSource
    }
}
