/*
 * Contract for reading boolean and JSON feature flags with caller-supplied fallbacks.
 */
package playback.auth.flags

import com.google.gson.JsonElement

interface FeatureFlagProvider {
    fun boolVariation(flagKey: String, fallback: Boolean): Boolean
    fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement
}
