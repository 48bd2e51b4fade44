package viewall.items

import java.net.URLEncoder

/**
 * Encodes a date filter given by a deep link so that it can stand in the search query.
 */
object FilterEncoder {
    fun encodeFilter(filter: String): String = URLEncoder.encode(filter, "UTF-8")
}
