/*
 * Builds a media source for an offline playlist URL using the factory the offline media supplied.
 * It then registers the listener so that source events are delivered through the given handler.
 */
package com.comcast.helio.source.offline

import android.net.Uri
import android.os.Handler

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource

import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.source.MediaSourceBuildStrategy

class OfflineMediaSourceBuildStrategy(
    private val playlistUrl: String,
    private val offlineMediaSourceFactory: MediaSource.Factory,
    private val handler: Handler,
    private val listener: HelioMediaSourceEventListener
) : MediaSourceBuildStrategy<MediaSource> {
    override fun buildMediaSource(): MediaSource {
        // Unlike the HLS strategy, no MIME type is set, so the item carries only the URI and the
        // supplied factory handles the format.
        return offlineMediaSourceFactory.createMediaSource(MediaItem.Builder().setUri(Uri.parse(playlistUrl)).build())
            .also { it.addEventListener(handler, listener) }
    }
}
