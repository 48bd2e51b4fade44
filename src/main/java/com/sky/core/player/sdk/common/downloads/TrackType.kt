package com.sky.core.player.sdk.common.downloads

/**
 * Enumerates the four kinds of media track as plain constants.
 */
public enum class TrackType {
    VIDEO,
    AUDIO,
    SUBTITLE,
    IMAGE,
}
