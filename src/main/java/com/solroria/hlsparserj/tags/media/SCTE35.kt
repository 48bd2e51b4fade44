package com.solroria.hlsparserj.tags.media

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * An EXT-X-SCTE35 tag: the base64 SCTE-35 message (CUE), its ID and its TYPE (the segmentation
 * type id, written as hex with 0x or as a decimal number).
 */
class SCTE35(tag: UnparsedTag) {
    val cue: String? = tag.attributes["CUE"]
    val id: String? = tag.attributes["ID"]
    val type: Int? = tag.attributes["TYPE"]?.let { parseNumber(it) }

    companion object {
        internal fun parseNumber(value: String): Int? =
            if (value.startsWith("0x", ignoreCase = true)) value.substring(2).toIntOrNull(16)
            else value.toIntOrNull()
    }
}
