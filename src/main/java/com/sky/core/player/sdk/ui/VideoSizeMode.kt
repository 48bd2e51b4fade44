/*
 * Two video sizing modes, read and applied by their ordinal.
 */
package com.sky.core.player.sdk.ui

enum class VideoSizeMode {
    FIT_WIDTH,
    FIT_HEIGHT
}
