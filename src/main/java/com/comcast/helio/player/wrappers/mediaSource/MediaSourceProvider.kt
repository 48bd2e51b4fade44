package com.comcast.helio.player.wrappers.mediaSource

import androidx.media3.exoplayer.source.MediaSource

/** Hands the player the media sources to prepare; written from its callers. */
interface MediaSourceProvider {
    fun getMediaSources(): List<MediaSource>
}
