package com.solroria.common.util

/**
 * How the decoder scales the video into its surface (mapped to the player's scaling modes).
 */
enum class VideoScalingMode {
    SCALE_TO_FIT,
    SCALE_TO_FIT_WITH_CROPPING
}
