/*
 * Wraps a mutable string-keyed tag map. `addTag` overwrites an existing key. `getString` returns
 * null for a missing key and otherwise the value's `toString`. `keys` is the map's live key view.
 */
package com.sky.core.player.addon.common.playout

import java.util.HashMap

data class CommonTimedMetaData(
    val tags: HashMap<String, Any> = HashMap()
) {
    fun addTag(key: String, value: Any) {
        tags[key] = value
    }

    val keys: Set<String> get() = tags.keys

    fun getString(key: String): String? {
        return tags[key]?.toString()
    }

    fun getValue(key: String): Any? {
        return tags[key]
    }

    companion object {
        const val ID3_TEXT_FIELD_KEY = "text"
    }
}
