/*
 * Enumerates the three stream format types: Hls, Dash and Hss.
 */
package com.sky.core.player.sdk.data

enum class StreamFormatType {
    Hls,
    Dash,
    Hss
}
