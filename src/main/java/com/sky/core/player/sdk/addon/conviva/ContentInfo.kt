package com.sky.core.player.sdk.addon.conviva

/*
 * Helpers for filling a map of values by key.
 * putIfTrue: Puts the value in the map only if the value is true
 * putAndDefaultToNA: Puts the value if the value is not null, and defaults to the string NA otherwise
 * putUnlessNull: Puts the value only if the value is not null
 * putAllAndDefaultToNA: Puts all values in the map, defaulting null values to the string NA
 */
internal fun MutableMap<String, in Any>.putAndDefaultToNA(key: String, value: Any?) = put(key, value ?: "NA")

internal fun MutableMap<String, in Any>.putUnlessNull(key: String, value: Any?) = value?.let { put(key, it) }

/**
 * A false or null value leaves the map untouched; only true is stored.
 */
internal fun MutableMap<String, in Any>.putIfTrue(key: String, value: Boolean?) = value?.takeIf { it }?.let { put(key, value) }

internal fun MutableMap<String, in Any>.putAllAndDefaultToNA(from: Map<String, Any?>) {
    // Nulls become "NA" here already, so every key in from ends up in the map.
    from.forEach { (key, value) ->
        putAndDefaultToNA(key, value ?: "NA")
    }
}
