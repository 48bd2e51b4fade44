package com.sky.core.player.sdk.common

import java.util.EnumSet

/**
 * Chooses which of a stream's audio tracks are offered.
 */
interface AudioTrackFilter {

    fun filterTracks(tracks: List<FilterableAudioTrack>): List<FilterableAudioTrack>

    /** What the filter reads of an audio track. */
    interface FilterableAudioTrack {
        val codec: String?
        val mediaCharacteristics: EnumSet<MediaCharacteristic>
        val language: String?
        val audioChannelType: AudioChannelType
    }
}
