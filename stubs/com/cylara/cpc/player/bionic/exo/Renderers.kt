/*
 * Stand-in (not the product's code): the device's media decoders, which the host (Robolectric) does not
 * have. The live player's ExoPlayer takes its renderers here: the video and audio renderers are plain
 * stand-ins that accept their tracks' formats and read and drop the samples ExoPlayer loads, without
 * decoding or drawing anything; the text and metadata renderers are
 * ExoPlayer's own (they decode nothing on the device). Everything above the renderers (the HLS source,
 * loading, track selection, the playback clock and its listeners) is ExoPlayer's.
 */
package com.cylara.cpc.player.bionic.exo

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.BaseRenderer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.exoplayer2.text.TextRenderer
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

/** The live player's renderers (see the file's header). */
fun renderersFactory(context: Context): RenderersFactory =
    RenderersFactory { eventHandler: Handler, _, _, textOutput, metadataOutput ->
        arrayOf<Renderer>(
            StandInRenderer(C.TRACK_TYPE_VIDEO),
            StandInRenderer(C.TRACK_TYPE_AUDIO),
            TextRenderer(textOutput, eventHandler.looper),
            MetadataRenderer(metadataOutput, eventHandler.looper)
        )
    }

/** Reads and drops the samples of one track type; it is ready as soon as it is enabled. */
private class StandInRenderer(private val trackType: Int) : BaseRenderer(trackType) {

    private val buffer = DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL)
    private var inputEnded = false

    override fun getName(): String = "StandInRenderer(${Util.getTrackTypeString(trackType)})"

    override fun supportsFormat(format: Format): Int =
        if (MimeTypes.getTrackType(format.sampleMimeType) == trackType) {
            RendererCapabilities.create(C.FORMAT_HANDLED)
        } else {
            RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE)
        }

    override fun onPositionReset(positionUs: Long, joining: Boolean) {
        inputEnded = false
    }

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        while (!inputEnded) {
            buffer.clear()
            when (readSource(formatHolder, buffer, 0)) {
                C.RESULT_BUFFER_READ -> if (buffer.isEndOfStream) inputEnded = true
                else -> return
            }
        }
    }

    override fun isReady(): Boolean = true

    override fun isEnded(): Boolean = inputEnded
}
