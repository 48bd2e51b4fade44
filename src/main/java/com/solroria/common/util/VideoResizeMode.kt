package com.solroria.common.util

/**
 * How the video is fitted into its view (mapped to the player view's resize modes).
 */
enum class VideoResizeMode {
    FIT,
    FIXED_WIDTH,
    FIXED_HEIGHT,
    FILL,
    ZOOM
}
