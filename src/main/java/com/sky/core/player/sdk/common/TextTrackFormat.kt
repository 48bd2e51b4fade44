/*
 * Lists the player's text track formats and maps each one to its format family and to the common
 * track format enum.
 */
package com.sky.core.player.sdk.common

/**
 * Text Track formats in the player
 */
enum class TextTrackFormat {
    UNKNOWN,
    WebVTT,
    CEA_708,
    CEA_608;

    /**
     * UNKNOWN matches no type, and both CEA_608 and CEA_708 match CEA.
     */
    internal fun isType(type: TextTrackFormatType): Boolean {
        return when (this) {
            UNKNOWN -> false
            WebVTT -> TextTrackFormatType.WEBVTT == type
            CEA_708,
            CEA_608 -> TextTrackFormatType.CEA == type
        }
    }

    /**
     * Maps each constant to the common value with the same name.
     */
    internal fun toCommon(): com.sky.core.player.addon.common.data.track.CommonTextTrackFormat =
        when (this) {
            UNKNOWN -> com.sky.core.player.addon.common.data.track.CommonTextTrackFormat.UNKNOWN
            WebVTT -> com.sky.core.player.addon.common.data.track.CommonTextTrackFormat.WEBVTT
            CEA_708 -> com.sky.core.player.addon.common.data.track.CommonTextTrackFormat.CEA_708
            CEA_608 -> com.sky.core.player.addon.common.data.track.CommonTextTrackFormat.CEA_608
        }
}
