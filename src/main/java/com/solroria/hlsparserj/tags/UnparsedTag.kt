package com.solroria.hlsparserj.tags

/**
 * One tag line of a playlist (`#NAME:value` or `#NAME:KEY=VALUE,...`), with the URI line that
 * follows it, if any. Attribute values are kept without their quotes; toString writes the tag back
 * with its attributes as they now stand, quoting unquoted values that hold a comma.
 */
class UnparsedTag(val rawTag: String) {
    val tagName: String
    /** The text after the colon when it is not an attribute list (e.g. `10.0,` of EXTINF). */
    val value: String?
    var attributes: Map<String, String?>
    var uri: String? = null

    init {
        val colon = rawTag.indexOf(':')
        tagName = (if (colon < 0) rawTag else rawTag.substring(0, colon)).removePrefix("#")
        val content = if (colon < 0) null else rawTag.substring(colon + 1)
        val parsed = content?.let { parseAttributes(it) }
        attributes = parsed ?: linkedMapOf()
        value = if (parsed == null) content else null
    }

    override fun toString(): String {
        val body = when {
            attributes.isNotEmpty() -> ":" + attributes.entries.joinToString(",") {
                val v = it.value ?: ""
                "${it.key}=" + if (v.contains(',') && !v.startsWith('"')) "\"$v\"" else v
            }
            value != null -> ":$value"
            else -> ""
        }
        return "#$tagName$body" + (uri?.let { "\n$it" } ?: "")
    }

    companion object {
        private val KEY = Regex("[A-Za-z0-9-]+")

        /**
         * Splits `KEY=VALUE,KEY="quoted, value"` into a map (quotes removed); null when the text
         * is not an attribute list.
         */
        fun parseAttributes(content: String): LinkedHashMap<String, String?>? {
            val result = linkedMapOf<String, String?>()
            var i = 0
            while (i < content.length) {
                val eq = content.indexOf('=', i)
                if (eq < 0) return null
                val key = content.substring(i, eq).trim()
                if (!KEY.matches(key)) return null
                var j = eq + 1
                val value: String
                if (j < content.length && content[j] == '"') {
                    val close = content.indexOf('"', j + 1)
                    if (close < 0) return null
                    value = content.substring(j + 1, close)
                    j = close + 1
                } else {
                    val comma = content.indexOf(',', j).let { if (it < 0) content.length else it }
                    value = content.substring(j, comma).trim()
                    j = comma
                }
                result[key] = value
                if (j < content.length && content[j] != ',') return null
                i = j + 1
            }
            return if (result.isEmpty()) null else result
        }
    }
}
