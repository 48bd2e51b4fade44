package com.brilelix.uicvideoplayer.model

/**
 * A video to play: its stream address and the position to start at, in milliseconds.
 */
data class MediaAsset(val uri: String, val startPosition: Long = 0)
