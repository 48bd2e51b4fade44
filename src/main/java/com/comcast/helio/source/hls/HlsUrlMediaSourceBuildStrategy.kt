/*
 * Builds an HLS media source for one playlist URL from a supplied factory. It registers the given
 * listener so that source events are delivered through the given handler.
 */
package com.comcast.helio.source.hls

import android.net.Uri
import android.os.Handler

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.hls.HlsMediaSource

import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.source.MediaSourceBuildStrategy

class HlsUrlMediaSourceBuildStrategy(
    private val playlistUrl: String,
    private val hlsMediaSourceFactory: HlsMediaSource.Factory,
    private val handler: Handler,
    private val listener: HelioMediaSourceEventListener
) : MediaSourceBuildStrategy<HlsMediaSource> {
    override fun buildMediaSource(): HlsMediaSource {
        // The item carries the M3U8 MIME type with the parsed URI, and each call creates a new
        // source with the listener already attached.
        return hlsMediaSourceFactory.createMediaSource(MediaItem.Builder().setUri(Uri.parse(playlistUrl))
            .setMimeType(MimeTypes.APPLICATION_M3U8).build())
            .also { it.addEventListener(handler, listener) }
    }
}
