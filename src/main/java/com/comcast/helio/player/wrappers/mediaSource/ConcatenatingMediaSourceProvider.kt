/*
 * Wraps one ConcatenatingMediaSource, exposes it as a one-element list, and appends the first
 * source of each given provider or empties it.
 */
package com.comcast.helio.player.wrappers.mediaSource

import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource

class ConcatenatingMediaSourceProvider(private val mediaSource: ConcatenatingMediaSource) : MediaSourceProvider {
    override fun getMediaSources(): List<MediaSource> = listOf(mediaSource)

    internal fun addMediaSources(sources: List<MediaSourceProvider>) {
        sources.forEach {
            // Providers that return an empty list are skipped.
            it.getMediaSources().firstOrNull()?.let { s ->
                this.mediaSource.addMediaSource(s)
            }
        }
    }

    internal fun clear() {
        mediaSource.clear()
    }
}
