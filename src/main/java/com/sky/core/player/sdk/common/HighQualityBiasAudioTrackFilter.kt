@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.common

import com.sky.core.player.sdk.util.Capabilities

class HighQualityBiasAudioTrackFilter(
    private val capabilities: Capabilities,
) : AudioTrackFilter {
    /**
     * A lower number ranks higher. UNKNOWN gets Int.MAX_VALUE so it always sorts last.
     */
    private fun AudioChannelType.toAudioChannelPriority(): Int = when (this) {
        AudioChannelType.ATMOS_7_1 -> 1
        AudioChannelType.SURROUND_7_1 -> 2
        AudioChannelType.ATMOS_5_1 -> 3
        AudioChannelType.SURROUND_5_1 -> 4
        AudioChannelType.ATMOS -> 5
        AudioChannelType.SURROUND -> 6
        AudioChannelType.STEREO -> 7
        AudioChannelType.MONO -> 8
        AudioChannelType.UNKNOWN -> Int.MAX_VALUE
    }

    /**
     * Codecs not listed here get Int.MAX_VALUE and lose every tie on channel priority.
     */
    internal fun String?.toCodecPriority(): Int = when (this) {
        "ec-3" -> 10 // ec-3 (dolby) codec
        "mp4a.40.29" -> 20
        "mp4a.40.5" -> 21
        "mp4a.40.2" -> 30
        else -> Int.MAX_VALUE
    }

    /**
     * Returns at most one track per language and characteristics group. The final toSet removes
     * duplicate equal tracks that come from different groups.
     */
    override fun filterTracks(
        tracks: List<AudioTrackFilter.FilterableAudioTrack>
    ): List<AudioTrackFilter.FilterableAudioTrack> = tracks
        .groupBy { it.language + it.mediaCharacteristics }
        .mapValues {
            // Keep only the ec-3 tracks if they are supported and present, otherwise drop them
            val eac3LegacyTracks = it.value.filter { track -> track.codec == "ec-3" }
            // When ec-3 tracks are kept, the group is limited to ec-3 only. Otherwise ec-3 is
            // removed, which can empty the group.
            if (capabilities.isDrmSupported() && eac3LegacyTracks.isNotEmpty()) {
                eac3LegacyTracks
            } else {
                // Removing by set drops every ec-3 copy, including duplicates.
                it.value - eac3LegacyTracks.toSet()
            }
        }
        .mapValues {
            // get the track that is the best bang for the buck based on channel priority
            it.value.sortedWith { track1, track2 ->
                // First, compare by channel priority
                val channelResult = track1.audioChannelType.toAudioChannelPriority().compareTo(
                    track2.audioChannelType.toAudioChannelPriority(),
                )
                // For example, SURROUND_5_1 (4) beats STEREO (7) whatever the codec.
                if (channelResult != 0) {
                    // If channel type is different then lower priority is better
                    return@sortedWith channelResult
                }

                // If channel priority is the same, compare by codec priority
                return@sortedWith track1.codec.toCodecPriority().compareTo(
                    track2.codec.toCodecPriority(),
                )
            }.firstOrNull() // we want the track with the best bang for the buck
        }.values
        .filterNotNull()
        .toSet()
        .toList()
}
