package com.solroria.hlsparserj.tags.media

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * An EXT-X-KEY tag: how the following segments are encrypted.
 */
class Key(tag: UnparsedTag?) {
    val method: String? = tag?.attributes?.get("METHOD")
    val uri: String? = tag?.attributes?.get("URI")
    val iv: String? = tag?.attributes?.get("IV")
    val keyFormat: String? = tag?.attributes?.get("KEYFORMAT")
    val keyFormatVersions: String? = tag?.attributes?.get("KEYFORMATVERSIONS")
}
