/*
 * Percent-encodes text for URL query strings by working on UTF-8 bytes: letters, digits and the
 * four symbols - . _ ~ pass through, a space becomes %20, and every other byte becomes an
 * uppercase %XX escape. A pair is encoded as key=value, and a map is encoded as its pairs joined
 * with &.
 */
package com.sky.core.player.addon.common.internal.util

import com.sky.core.player.addon.common.internal.util.extensions.forEach
import com.sky.core.player.addon.common.internal.util.extensions.percentEncode

import io.ktor.utils.io.charsets.encode

internal class URLUTF8Encoder : URLEncoder {
    private val urlAlphabet = 'a'.rangeTo('z').plus('A'.rangeTo('Z')).plus('0'.rangeTo('9'))
        .map { it.code.toByte() }
    private val oauthSymbols = listOf('-', '.', '_', '~').map { it.code.toByte() }

    override fun encodeQueryParams(value: Pair<String, String>): String = buildString {
        append(encodeString(value.first))
        append("=")
        append(encodeString(value.second))
    }

    override fun encodeString(value: String): String {
        return buildString {
            // Each byte is handled on its own, so a multibyte character such as é becomes two
            // escapes, %C3%A9.
            Charsets.UTF_8.newEncoder().encode(value).forEach {
                when {
                    it == ' '.code.toByte() -> append("%20")
                    urlAlphabet.contains(it) || oauthSymbols.contains(it) -> append(it.toInt().toChar())
                    else -> append(it.percentEncode())
                }
            }
        }
    }

    override fun mapToEncodeString(map: Map<String, String>, preEncodedKeys: Array<String>): String {
        return map.toList().joinToString(separator = "&") {
            // For a key listed in preEncodedKeys, both the key and its value are written
            // unchanged, so {a to "x y"} with "a" listed gives a=x y.
            if (it.first in preEncodedKeys) "${it.first}=${it.second}"
            else encodeQueryParams(it)
        }
    }
}
