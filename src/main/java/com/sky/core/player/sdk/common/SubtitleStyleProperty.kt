package com.sky.core.player.sdk.common

/**
 * Properties available for subtitle style
 */
enum class SubtitleStyleProperty {
    /**
     * Properties of a subtitle style that can be set.
     */
    TEXT_SIZE,
    TEXT_COLOR,
    BACKGROUND_COLOR,
    WINDOW_COLOR,
    FONT_FAMILY,
    FONT_STYLE,
    EDGE_TYPE,
    EDGE_COLOR,
    SOURCE
}
