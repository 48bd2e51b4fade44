/*
 * Builds one media source from a playlist URL and a factory prepared by the cached media, then
 * attaches the Helio listener so its load events are delivered on the given handler's thread.
 */
package com.comcast.helio.source.cache

import android.net.Uri
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import com.comcast.helio.source.HelioMediaSourceEventListener
import com.comcast.helio.source.MediaSourceBuildStrategy

internal class CachedMediaSourceBuildStrategy(
        private val playlistUrl: String,
        private val cachedMediaSourceFactory: MediaSource.Factory,
        private val handler: Handler,
        private val listener: HelioMediaSourceEventListener
) : MediaSourceBuildStrategy<MediaSource> {
    override fun buildMediaSource(): MediaSource {
        // The item carries only the URI with no MIME type set, so the format is decided by the
        // factory it was handed.
        val source = cachedMediaSourceFactory.createMediaSource(
                MediaItem.fromUri(
                        Uri.parse(
                                playlistUrl
                        )
                )
        )
        // Each call makes a new source, and each one gets the listener before it is returned.
        source.addEventListener(
                handler,
                listener
        )
        return source
    }
}
