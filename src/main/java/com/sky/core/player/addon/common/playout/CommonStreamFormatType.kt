/*
 * Pairs each stream format with its manifest file extension: m3u8 for HLS and mpd for DASH.
 */
package com.sky.core.player.addon.common.playout

enum class CommonStreamFormatType(val extension: String) {
    HLS("m3u8"),
    DASH("mpd")
}
