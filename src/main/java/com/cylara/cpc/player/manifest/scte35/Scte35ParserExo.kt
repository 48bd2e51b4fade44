package com.cylara.cpc.player.manifest.scte35

import app.logging.Log2
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import strings.hexToBytes
import java.nio.ByteBuffer

/**
 * Decode [Scte35] tags with [SpliceInfoDecoder] from ExoPlayer and log
 * the result. No TMS ID is extracted, so it always returns null.
 */
class Scte35ParserExo : Scte35Parser {

    private val spliceInfoDecoder = SpliceInfoDecoder()

    override fun parseTmsId(scte35: String?): String? {
        try {
            Log2.debug("Scte35Parser", "[parseTmsId] scte35: %s", scte35)
            if (scte35.isNullOrEmpty()) return null

            // The hex string becomes the raw section bytes; a malformed string throws and is
            // caught below, so callers only ever see null.
            val bytes = scte35.hexToBytes()
            val buffer = MetadataInputBuffer()
            buffer.data = ByteBuffer.wrap(bytes)
            // The decoded splice info is only logged; nothing from it feeds the result.
            val info = spliceInfoDecoder.decode(buffer)
            Log2.verbose("Scte35Parser", "[parseTmsId] info: %s", info)
        } catch (t: Throwable) {
            // Catching Throwable keeps any decoder or hex failure from reaching the manifest code;
            // the method still returns null.
            Log2.debug("Scte35Parser", "[parseTmsId] failed: %s", t)
        }

        return null
    }
}
