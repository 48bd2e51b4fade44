package com.solroria.hlsparserj.tags.master

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * An EXT-X-MEDIA rendition of a master playlist; uri is its URI attribute ("" when it has none).
 */
class AlternateRendition(val tag: UnparsedTag) {
    val uri: String
        get() = tag.attributes["URI"]?.trim('"') ?: ""

    val groupId: String?
        get() = tag.attributes["GROUP-ID"]?.trim('"')
}
