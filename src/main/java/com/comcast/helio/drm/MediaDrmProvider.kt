package com.comcast.helio.drm

import androidx.media3.exoplayer.drm.ExoMediaDrm

/**
 * Creates the media DRM instances of a playback and releases them together; written from its
 * implementation.
 */
interface MediaDrmProvider {
    fun create(): ExoMediaDrm

    fun release()
}
