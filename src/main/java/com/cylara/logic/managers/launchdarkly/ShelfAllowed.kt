/*
 * Turns a JSON flag value into a list of permitted shelf categories and a bucket name.
 */
package com.cylara.logic.managers.launchdarkly

import com.google.gson.JsonElement

data class ShelfAllowed(val allowed : List<ShelfCategory>, val bucket: String) {
    companion object {
        @JvmStatic
        fun fromJson(config : JsonElement?) : ShelfAllowed {
            return parse(config)
        }

        private fun parse(config : JsonElement?) : ShelfAllowed {

            // A null config or missing keys give an empty list and an empty bucket. Unrecognised
            // aliases map to UNKNOWN, so ["Premium","Gold"] becomes [PREMIUM, UNKNOWN].
            return ShelfAllowed(
                config?.asJsonObject
                    ?.get("allowed")
                    ?.asJsonArray
                    ?.map { ShelfCategory.fromAlias(it.asString)} ?: listOf(),
                config?.asJsonObject?.get("bucket")?.asString ?: ""
            )
        }

    }
}
