package playback.auth.flags

import com.google.gson.JsonElement

/** Returns the provided fallback values — used when LaunchDarkly SDK is unavailable. */
class FallbackFlagProvider : FeatureFlagProvider {
    /**
     * Ignores the flag key entirely; every lookup yields the caller's fallback.
     */
    override fun boolVariation(flagKey: String, fallback: Boolean): Boolean = fallback
    override fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement = fallback
}
