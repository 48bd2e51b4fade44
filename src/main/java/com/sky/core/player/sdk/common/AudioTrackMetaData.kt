/*
 * Describes one audio track and converts it to the common metadata form; audio-description and
 * default status come from its media characteristics set.
 */
package com.sky.core.player.sdk.common

import com.sky.core.player.addon.common.data.track.CommonAudioTrackMetadata

import java.util.EnumSet

/**
 * isPlaying defaults to isSelected unless given separately.
 */
public data class AudioTrackMetaData(
    val id: Int,
    val name: String,
    val language: String,
    val bitrate: Int,
    val label: String? = null,
    val isSelected: Boolean = false,
    val isHidden: Boolean = false,
    val audioChannelType: AudioChannelType = AudioChannelType.UNKNOWN,
    val mediaCharacteristics: EnumSet<MediaCharacteristic>,
    val codec: String? = null,
    val channelCount: Int? = null,
    val isPlaying: Boolean = isSelected) {

    public val isAudioDescription: Boolean
        get() = mediaCharacteristics.contains(MediaCharacteristic.DESCRIBES_VIDEO)

    internal val isDefault: Boolean
        get() = mediaCharacteristics.contains(MediaCharacteristic.MAIN)

    internal fun toCommon(): CommonAudioTrackMetadata {
        // Only id, name, language, channel format, characteristic names and label are carried
        // over; bitrate, selection, visibility, codec and channel count are dropped.
        return CommonAudioTrackMetadata(
            id = id,
            name = name,
            language = language,
            format = audioChannelType.toCommon(),
            characteristics = mediaCharacteristics.map { it.name }.toSet(),
            label = label
        )
    }
}
