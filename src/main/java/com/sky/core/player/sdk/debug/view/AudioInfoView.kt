/*
 * Audio-track panel that adds a channel-count row to the shared track rows, filled from the
 * "audio_channels" key of track-selection events.
 */
package com.sky.core.player.sdk.debug.view

import android.content.Context
import android.util.AttributeSet

internal class AudioInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TrackInfoView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Slots 0 to 3 belong to TrackInfoView; LAST_ENTRY sizes the array to six, so indices 0 to 5
     * are valid.
     */
    private companion object {
        internal const val CHANNELS_ENTRY = 4
        internal const val VOLUME_ENTRY = 5
        internal const val LAST_ENTRY = 6
    }

    override fun getTrackType() = 1

    override fun title() = "AUDIO"

    override fun maxEntries() = LAST_ENTRY

    private fun updateChannels(text: String) {
        entries[CHANNELS_ENTRY] = "Channels: $text"
    }

    override fun initialize() {
        super.initialize()
        updateChannels(NO_VALUE)
        // super.initialize only fills the text slots, so a redraw is needed here to lay them out.
        redraw()
    }

    override fun onTrackSelectionChanged(
        trackType: Int,
        trackId: String?,
        trackCodec: String?,
        isTrackSecure: Boolean,
        trackInfo: Map<String, Any>
    ) {
        if (trackType == 1) {
            // A missing key shows NO_VALUE; any other value is shown through toString.
            val channels = trackInfo["audio_channels"]?.toString() ?: NO_VALUE
            updateChannels(channels)
        }
        // Called after the channel update because updateChannels does not redraw; the base class
        // redraws under the same type check, so the new text appears in that pass.
        super.onTrackSelectionChanged(trackType, trackId, trackCodec, isTrackSecure, trackInfo)
    }
}
