/*
 * Defines the fields shared by audio and text track metadata, and flattens any track into a
 * string-to-string map with fixed keys.
 */
package com.sky.core.player.addon.common.data.track

/**
 * Being sealed, its subclasses must sit in this package and module, so code that switches on the
 * track kind can cover each case.
 */
public sealed class CommonTrackMetadata {
    public abstract val id: Int
    public abstract val name: String
    public abstract val language: String
    public abstract val format: CommonTrackFormat
    public abstract val characteristics: Set<String>
    public abstract val label: String?

    public fun serialize(): Map<String, String> =
        mapOf(
            "id" to id.toString(),
            "name" to name,
            "lang" to language,
            "format" to format.description,
            "characteristics" to (characteristics.takeIf { it.isNotEmpty() }?.joinToString("|") ?: NONE),
            "label" to (label ?: NONE),
        )

    private companion object {
        // Written for empty characteristics or a null label, so every serialized key always has a
        // value; characteristics {a, b} become "a|b", and an empty set becomes "none".
        const val NONE = "none"
    }
}
