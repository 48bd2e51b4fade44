/*
 * Wraps a media3 Format and its TrackData as a TextTrack, copying the fields once at construction.
 */
package com.comcast.helio.track

import androidx.media3.common.C
import androidx.media3.common.Format

data class TextTrackInfo(override val trackFormat: Format, override val trackData: TrackData) : TextTrack, TrackInfo {
    override val mimeType: String = this.trackFormat.sampleMimeType ?: ""
    override val id: String = trackData.hashCode().toString()
    override val label: String? = this.trackFormat.label
    override val language: String = this.trackFormat.language ?: ""
    /**
     * Both bits must be set. A forced track without the subtitle role, or a subtitle without the
     * forced flag, reports false.
     */
    override val forced: Boolean = ((this.trackFormat.selectionFlags and C.SELECTION_FLAG_FORCED) == C.SELECTION_FLAG_FORCED) &&
            ((this.trackFormat.roleFlags and C.ROLE_FLAG_SUBTITLE) == C.ROLE_FLAG_SUBTITLE)
}
