package net

import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder

private val AMPERSAND_SPLITTER = "&".toRegex()

/**
Parses the query string of a URL into decoded keys and values without any libraries.
 */
@Throws(UnsupportedEncodingException::class)
fun URL.parseQuery(): Map<String, String> {
    val map = HashMap<String, String>()
    // This is null when the URL has no query, which gives an empty map.
    val query = this.query ?: return map

    query.split(AMPERSAND_SPLITTER).toTypedArray().forEach { pair ->
        val equalsAt = pair.indexOf("=")
        // A pair without "=" gives equalsAt -1 and is kept as a key with an empty value.
        val key = URLDecoder.decode(if (equalsAt < 0) pair else pair.substring(0, equalsAt), "UTF-8")
        val value = if (equalsAt < 0) "" else URLDecoder.decode(pair.substring(equalsAt + 1), "UTF-8")

        // Duplicate keys keep the last value.
        map[key] = value
    }
    return map
}
