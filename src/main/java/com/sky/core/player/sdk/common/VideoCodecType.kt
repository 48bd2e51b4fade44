/*
 * Lists two video codecs, each carrying its codec name string.
 */
package com.sky.core.player.sdk.common

enum class VideoCodecType(val value: String) {
    VIDEO_H264(value = "H264"),
    VIDEO_H265(value = "H265")
}
