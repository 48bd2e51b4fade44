package urlutil

import java.net.URLEncoder

/**
 * Encodes as UTF-8; a null receiver or failure yields the input, null becoming "".
 */
fun String?.urlEncode(): String {
    var encoded = this
    try {
        encoded = URLEncoder.encode(this, "utf-8")
    } catch (e: Throwable) {
        // fall back to the unencoded value
    }
    return encoded.orEmpty()
}
