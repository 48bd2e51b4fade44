/*
 * Groups text track formats into WebVTT and CEA caption families.
 */
package com.sky.core.player.sdk.common

enum class TextTrackFormatType {
    WEBVTT,
    CEA
}
