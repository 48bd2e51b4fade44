package com.sky.core.player.sdk.common

import com.sky.core.player.addon.common.data.track.CommonAudioTrackFormat

/**
 * Describes the audio channel configuration of an audio track.
 *
 * @property caption Human-readable description of the channel configuration.
 */
public enum class AudioChannelType(public val caption: String) {
    /** Single audio channel. */
    MONO("Mono"),

    /** Two-channel stereo audio. */
    STEREO("Stereo"),

    /** Multi-channel surround sound. */
    SURROUND("Surround"),

    /**
     * 5.1 surround sound configuration (6 channels):
     * - Front left, center, right
     * - Rear left, right (surround)
     * - Subwoofer (LFE)
     */
    SURROUND_5_1("5.1 Surround"),

    /**
     * 7.1 surround sound configuration (8 channels):
     * - Front left, center, right
     * - Side left, right
     * - Rear left, right
     * - Subwoofer (LFE)
     */
    SURROUND_7_1("7.1 Surround"),

    /**
     * Dolby Atmos immersive audio (when channel configuration can't be determined).
     */
    ATMOS("Atmos"),

    /**
     * Dolby Atmos immersive audio in 5.1 bed.
     */
    ATMOS_5_1("5.1 Atmos"),

    /**
     * Dolby Atmos immersive audio in 7.1 bed.
     */
    ATMOS_7_1("7.1 Atmos"),

    /**
     * Channel configuration is unknown or cannot be determined.
     */
    UNKNOWN("Unknown");

    /**
     * Maps each channel type one-to-one onto the matching common format; the exhaustive when
     * forces an update here when a type is added.
     */
    internal fun toCommon(): CommonAudioTrackFormat {
        return when(this) {
            MONO -> CommonAudioTrackFormat.MONO
            STEREO -> CommonAudioTrackFormat.STEREO
            SURROUND -> CommonAudioTrackFormat.SURROUND
            SURROUND_5_1 -> CommonAudioTrackFormat.SURROUND_5_1
            SURROUND_7_1 -> CommonAudioTrackFormat.SURROUND_7_1
            ATMOS -> CommonAudioTrackFormat.ATMOS
            ATMOS_5_1 -> CommonAudioTrackFormat.ATMOS_5_1
            ATMOS_7_1 -> CommonAudioTrackFormat.ATMOS_7_1
            UNKNOWN -> CommonAudioTrackFormat.UNKNOWN
        }
    }
}
