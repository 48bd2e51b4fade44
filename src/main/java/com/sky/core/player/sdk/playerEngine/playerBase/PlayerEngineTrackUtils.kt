/*
 * Converts the tracks exposed by a HelioVideoEngine's trackProvider into the SDK's text, video and
 * audio metadata objects. Each getter reads the available track list, returns an empty list when
 * the player, its provider or the list is null, and marks selection by comparing track ids with
 * the provider's current track. Audio tracks also get a channel type from their channel count,
 * upgraded to an Atmos variant for "audio/eac3-joc" or "audio/ac4" tracks when the device reports
 * secure decoder support. That type's caption is appended to the sanitised track id.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.api.HelioVideoEngine
import com.comcast.helio.track.AudioTrack
import com.comcast.helio.track.TextTrack
import com.sky.core.player.sdk.common.AudioChannelType
import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.TextTrackFormat
import com.sky.core.player.sdk.common.TextTrackFormatType
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.common.VideoTrackMetaData
import com.sky.core.player.sdk.common.toMediaCharacteristics
import com.sky.core.player.sdk.util.Capabilities

internal object PlayerEngineTrackUtils {

    fun getTextTrackMetaData(player: HelioVideoEngine?, preferredFormat: TextTrackFormatType? = null): List<TextTrackMetaData> {
        val textTrackMetaData = mutableListOf<TextTrackMetaData>()
        val textTracks = player?.trackProvider?.availableTextTracks
        // id is the index in the full available list, taken before any filtering. If track 1 of
        // three is skipped, the result has ids 0 and 2.
        textTracks?.forEachIndexed { index, it ->
            val textTrackFormat = mapTrackMimetype(it.mimeType)

            // Tracks whose language is "qpc", in any letter case, are left out.
            if (it.language.equals("qpc", ignoreCase = true)) return@forEachIndexed

            // With no preferred format every track is kept. Otherwise only tracks whose mapped
            // format passes isType(preferredFormat) are kept.
            if (preferredFormat != null && !textTrackFormat.isType(preferredFormat)) return@forEachIndexed

            textTrackMetaData.add(
                TextTrackMetaData(
                    id = index,
                    trackId = sanitizeTrackLabel(it.id),
                    language = it.language,
                    label = it.label,
                    isSelected = isSubtitleSelected(player, it),
                    format = textTrackFormat,
                    isForced = it.forced,
                ),
            )
        }
        return textTrackMetaData
    }

    fun getVideoTrackMetaData(player: HelioVideoEngine?): List<VideoTrackMetaData> {
        // The Elvis return covers a null player, provider or track list alike.
        val videoTracks = player?.trackProvider?.availableVideoTracks
            ?: return emptyList()
        // The capacity of 10 is only an initial size; the list grows for more tracks.
        val videoTrackMetaData = ArrayList<VideoTrackMetaData>(10)
        for (videoTrack in videoTracks) {
            videoTrackMetaData.add(
                VideoTrackMetaData(
                    videoTrack.id,
                    videoTrack.bitrate,
                    videoTrack.width,
                    videoTrack.height,
                ),
            )
        }

        return videoTrackMetaData
    }

    fun getAudioTrackMetaData(player: HelioVideoEngine?, capabilities: Capabilities): List<AudioTrackMetaData> {
        // The uncapped track is read once, before the loop. When it is non-null it decides
        // isSelected, while isPlaying still follows currentAudioTrack, so the two flags can
        // disagree for the same track.
        val currentUncappedAudioTrack = player?.trackProvider?.currentUncappedAudioTrack
        val audioTracks = player?.trackProvider?.availableAudioTracks
            ?: return emptyList()
        val audioTrackMetaData = ArrayList<AudioTrackMetaData>(10)
        for ((index, audioTrack) in audioTracks.withIndex()) {
            val channelCount = audioTrack.channelCount
            val channelType = getAudioChannelType(channelCount = channelCount, audioTrack, capabilities)
            val isSelected = isAudioSelected(player, audioTrack)
            // A channel count of zero or less is stored as a null channelCount, and it maps to
            // UNKNOWN, so no caption is added to trackId.
            audioTrackMetaData.add(
                AudioTrackMetaData(
                    id = index,
                    trackId = sanitiseExoAudioTrackLabel(audioTrack, channelType),
                    language = audioTrack.language,
                    bitrate = audioTrack.bitrate,
                    label = audioTrack.label,
                    isSelected = if (currentUncappedAudioTrack != null) {
                        // Selection follows the uncapped track whenever the provider reports one.
                        audioTrack.id == currentUncappedAudioTrack.id
                    } else {
                        // Without an uncapped track, selection falls back to matching
                        // currentAudioTrack.
                        isSelected
                    },
                    isHidden = audioTrack.isHidden,
                    channelType = channelType,
                    mediaCharacteristics = audioTrack.roleFlags.toMediaCharacteristics(),
                    codec = audioTrack.codec,
                    channelCount = channelCount.takeIf { it > 0 },
                    isPlaying = isSelected,
                ),
            )
        }
        return audioTrackMetaData
    }

    /**
     * Channel counts 3 to 5, 6 to 7 and 8 each pick an Atmos or a plain surround variant. For
     * example, 6 channels of "audio/eac3-joc" on a device with secure decoder support gives
     * ATMOS_5_1, and otherwise SURROUND_5_1. Counts of 0, or 9 and above, give UNKNOWN.
     */
    internal fun getAudioChannelType(channelCount: Int, track: AudioTrack, capabilities: Capabilities): AudioChannelType {
        return when (channelCount) {
            1 -> AudioChannelType.MONO
            2 -> AudioChannelType.STEREO
            3, 4, 5 -> if (isDolbyAtmosTrackSupported(track, capabilities)) AudioChannelType.ATMOS else AudioChannelType.SURROUND
            6, 7 -> if (isDolbyAtmosTrackSupported(track, capabilities)) AudioChannelType.ATMOS_5_1 else AudioChannelType.SURROUND_5_1
            8 -> if (isDolbyAtmosTrackSupported(track, capabilities)) AudioChannelType.ATMOS_7_1 else AudioChannelType.SURROUND_7_1
            else -> AudioChannelType.UNKNOWN
        }
    }

    private fun isAudioSelected(player: HelioVideoEngine?, audioTrack: AudioTrack): Boolean {
        // If the player, its provider or its current track is null, the comparison is against
        // null, so the result is false.
        return audioTrack.id == player?.trackProvider?.currentAudioTrack?.id
    }

    private fun isDolbyAtmosTrackSupported(audioTrack: AudioTrack, capabilities: Capabilities): Boolean {
        // Both conditions must hold: an Atmos-capable mime type alone still yields a plain
        // surround type.
        return (audioTrack.mimeType == "audio/eac3-joc" || audioTrack.mimeType == "audio/ac4") && capabilities.isSecureDecoderSupported()
    }

    private fun isSubtitleSelected(player: HelioVideoEngine?, textTrack: TextTrack): Boolean {
        return textTrack.id == player?.trackProvider?.currentTextTrack?.id
    }

    /**
     * Matching is exact and case-sensitive. Any other string, including one with extra parameters,
     * maps to UNKNOWN.
     */
    private fun mapTrackMimetype(mimeType: String): TextTrackFormat {
        return when (mimeType) {
            "application/cea-608" -> TextTrackFormat.CEA_608
            "application/cea-708" -> TextTrackFormat.CEA_708
            "text/vtt" -> TextTrackFormat.WebVTT
            else -> TextTrackFormat.UNKNOWN
        }
    }

    /**
     * For example, id "1:en" with a STEREO channel type gives "en" followed by a space and
     * STEREO's caption. An UNKNOWN type leaves just "en".
     */
    private fun sanitiseExoAudioTrackLabel(track: AudioTrack, channelType: AudioChannelType): String {
        return StringBuilder().apply {
            append(sanitizeTrackLabel(track.id))
            if (channelType != AudioChannelType.UNKNOWN) {
                append(" ${channelType.caption}")
            }
        }.toString()
    }

    private fun sanitizeTrackLabel(rawLabel: String) = when {
        // Only the segment after the first colon is kept: "a:b:c" becomes "b", and "a:" becomes an
        // empty string. Labels without a colon pass through unchanged.
        rawLabel.contains(":") -> rawLabel.split(":")[1]
        else -> rawLabel
    }
}
