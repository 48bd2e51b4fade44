package com.comcast.helio.api.player.trackselection

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup

/**
 * Chooses the bitrate of media that is downloaded ahead (cached) and the format played from a
 * cached track group.
 */
interface CachedMediaBitrateSelector {
    /** Returns the index into [bitrates] of the one to cache. */
    fun selectCachedBitrate(bitrates: List<Int>): Int

    fun selectPlaybackFormat(trackGroup: TrackGroup): Format
}
