/*
 * Media3 renderer on a custom track type that accepts only image formats whose id contains the
 * thumbnails marker and declines everything else. render does nothing, and the renderer never
 * reports itself ready or ended.
 */
package com.comcast.helio.offline

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.BaseRenderer
import androidx.media3.exoplayer.RendererCapabilities

/**
 * The track type is one above C.TRACK_TYPE_CUSTOM_BASE, which keeps it apart from the built-in
 * track types.
 */
internal class ThumbnailDownloadRenderer : BaseRenderer(C.TRACK_TYPE_CUSTOM_BASE + 1) {
    override fun getName(): String {
        return ThumbnailDownloadRenderer::class.java.simpleName
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun isEnded(): Boolean {
        return false
    }

    /**
     * A null id or a non-image container MIME type both yield FORMAT_UNSUPPORTED_TYPE.
     */
    override fun supportsFormat(format: Format): Int {
        return if (format.id?.contains(THUMBNAILS_ID) == true &&
            MimeTypes.isImage(format.containerMimeType)
        ) {
            RendererCapabilities.create(C.FORMAT_HANDLED)
        } else {
            RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE)
        }
    }

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) = Unit

    private companion object {
        private const val THUMBNAILS_ID = "thumbnails"
    }
}
