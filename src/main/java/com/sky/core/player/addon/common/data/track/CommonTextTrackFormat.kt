/*
 * Lists subtitle and caption formats, each with a description used when track metadata is
 * serialized.
 */
package com.sky.core.player.addon.common.data.track

public enum class CommonTextTrackFormat(
    override val description: String,
) :CommonTrackFormat {
    UNKNOWN("Unknown"),
    WEBVTT("WebVTT"),
    CEA_708("CEA-708"),
    CEA_608("CEA-608"),
}
