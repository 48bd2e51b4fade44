/*
 * Query-string encoding contract; implementers must supply encodeQueryParams, while the other two
 * methods return an empty string by default.
 */
package com.sky.core.player.addon.common.internal.util

interface URLEncoder {
    fun encodeQueryParams(value: Pair<String, String>): String

    fun encodeString(value: String): String = ""

    fun mapToEncodeString(
        map: Map<String, String>,
        preEncodedKeys: Array<String> = arrayOf(),
    ): String = ""
}
