package playback.auth.flags

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient

/** LaunchDarkly-backed provider wrapping an LDClient instance. */
class LaunchDarklyFlagProvider(private val launchDarklyClient: LDClient) : FeatureFlagProvider {
    /**
     * Delegates directly to the client, which applies the fallback itself.
     */
    override fun boolVariation(flagKey: String, fallback: Boolean): Boolean =
        launchDarklyClient.boolVariation(flagKey, fallback)

    /**
     * The fallback is wrapped as an LDValue string of its JSON text, and the result's JSON text is
     * reparsed with Gson, so both directions go through serialized JSON.
     */
    override fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement {
        val fallbackLD = LDValue.parse(fallback.toString())
        val value = launchDarklyClient.jsonValueVariation(flagKey, fallbackLD)
        return JsonParser.parseString(value.toJsonString())
    }
}
