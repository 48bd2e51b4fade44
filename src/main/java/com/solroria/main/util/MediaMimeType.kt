package com.solroria.main.util

/**
 * MIME types of ad media files, in lowercase (callers lowercase the file's type before comparing).
 */
enum class MediaMimeType(val type: String) {
    HLS("application/x-mpegurl"),
    APPLE_HLS("application/vnd.apple.mpegurl")
}
