/*
 * Reports a selected format in the same way as TrackSelectionDispatch, but puts the format's
 * channel count in the extras under "audio_channels". A null trackType throws when invoked.
 */
package com.sky.core.player.sdk.debug

import androidx.media3.common.Format
import kotlin.collections.mapOf

internal class TrackSelectionWithAudioDispatch(private val trackType: Int?, private val format: Format) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onTrackSelectionChanged(
            trackType!!,
            format.id ?: "",
            format.codecs ?: "",
            format.drmInitData != null,
            mapOf("audio_channels" to format.channelCount)
        )
    }
}
