package com.comcast.helio.source

import androidx.media3.exoplayer.source.MediaSource

/**
 * Builds the ExoPlayer [MediaSource] of one kind of media.
 */
interface MediaSourceBuildStrategy<T : MediaSource> {
    fun buildMediaSource(): T
}
