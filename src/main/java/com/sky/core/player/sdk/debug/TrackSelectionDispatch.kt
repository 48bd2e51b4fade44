/*
 * Reports a selected format to a listener with its id and codecs (each empty when null), a
 * DRM-data flag and an empty extras map. A null trackType throws when invoked.
 */
package com.sky.core.player.sdk.debug

import androidx.media3.common.Format
import kotlin.collections.emptyMap

internal class TrackSelectionDispatch(private val trackType: Int?, private val format: Format) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onTrackSelectionChanged(
            trackType!!,
            format.id ?: "",
            format.codecs ?: "",
            format.drmInitData != null,
            emptyMap()
        )
    }
}
