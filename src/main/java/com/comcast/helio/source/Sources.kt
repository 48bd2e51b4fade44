/*
 * Maps the short content-type names used for sources to media3 MIME type strings.
 */
package com.comcast.helio.source

import androidx.media3.common.MimeTypes

object Sources {
    const val TYPE_DASH = "dash"
    const val TYPE_HLS = "hls"
    const val TYPE_PROGRESSIVE = "progressive"
    const val TYPE_SS = "ss"

    /**
     * Only dash, hls and ss are mapped, so toMimeType("progressive") or any other string reaches
     * the else branch and throws NotImplementedError.
     */
    fun toMimeType(
        contentType: String
    ): String {
        return when (contentType) {
            TYPE_DASH -> MimeTypes.APPLICATION_MPD
            TYPE_HLS -> MimeTypes.APPLICATION_M3U8
            TYPE_SS -> MimeTypes.APPLICATION_SS
            else -> {
                throw NotImplementedError("Content type is not implemented: $contentType")
            }
        }
    }
}
