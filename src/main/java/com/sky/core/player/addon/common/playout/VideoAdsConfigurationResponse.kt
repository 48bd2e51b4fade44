package com.sky.core.player.addon.common.playout

import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse.SlotParametersValue

private const val SLE_CSAI = "sleCsai"

private const val MT_CONFIG = "mt.config"

/**
 * Flattens slot parameters into one string map, e.g. {"a": String "1", "b": Object {"c": "2"}}
 * gives {"a":"1","b_c":"2"} with prefixing, or {"a":"1","c":"2"} without.
 */
fun Map<String, SlotParametersValue>.flatten(
    shouldPrefixKeyForNestedObjects: Boolean,
): Map<String, String> = asSequence()
    .fold(mutableMapOf<String, String>()) { acc, entry ->
        if (entry.value is SlotParametersValue.StringValue) {
            acc[entry.key] = (entry.value as SlotParametersValue.StringValue).value

            return@fold acc
        }

        val objectValue = entry.value as? SlotParametersValue.ObjectValue ?: return@fold acc

        for ((key, value) in objectValue.value) {
            // Without the prefix, nested keys can collide with other keys and the later entry in
            // iteration order overwrites the earlier.
            val newKey = if (shouldPrefixKeyForNestedObjects) "${entry.key}_$key" else key
            acc[newKey] = value
        }

        acc
    }
