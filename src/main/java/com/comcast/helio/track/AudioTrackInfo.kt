/*
 * Wraps a media3 Format and its TrackData as an AudioTrack, copying the format's fields once at
 * construction into read-only properties.
 */
package com.comcast.helio.track

import androidx.media3.common.Format

data class AudioTrackInfo(override val trackFormat: Format, override val trackData: TrackData, override val isHidden: Boolean = false)
    : AudioTrack, TrackInfo {
    /**
     * A null sample MIME type becomes an empty string, as Track requires.
     */
    override val mimeType: String = this.trackFormat.sampleMimeType ?: ""
    /**
     * The same group and index always give the same id, which TrackInfoContainer uses as its map
     * key.
     */
    override val id: String = trackData.hashCode().toString()
    override val label: String? = this.trackFormat.label
    override val bitrate: Int = this.trackFormat.bitrate
    /**
     * The format's language; empty string when it is null.
     */
    override val language: String = this.trackFormat.language ?: ""
    override val channelCount: Int = this.trackFormat.channelCount
    override val roleFlags: Int = this.trackFormat.roleFlags
    override val codec: String? = this.trackFormat.codecs
}
