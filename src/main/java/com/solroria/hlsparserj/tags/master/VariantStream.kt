package com.solroria.hlsparserj.tags.master

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * An EXT-X-STREAM-INF variant of a master playlist; uri is the playlist line after the tag.
 */
class VariantStream(val tag: UnparsedTag) {
    val uri: String
        get() = tag.uri ?: ""

    val bandwidth: Long?
        get() = tag.attributes["BANDWIDTH"]?.toLongOrNull()
}
