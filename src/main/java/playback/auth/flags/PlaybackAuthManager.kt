package playback.auth.flags

import app.logging.Log2

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

import org.json.JSONException

/**
 * Resolves playback flags through LaunchDarkly when a client exists, otherwise through
 * FallbackFlagProvider.
 */
object PlaybackAuthManager {

    @Volatile
    private var cachedProvider: FeatureFlagProvider? = null

    private val fallbackProvider: FeatureFlagProvider = FallbackFlagProvider()

    /** Returns the current provider, lazily initializing via LDClient.get() on first use. */
    private fun currentProvider(): FeatureFlagProvider {
        // Fast path without locking; @Volatile makes a provider published by another thread
        // visible here.
        cachedProvider?.let { return it }
        // On failure nothing is cached, so each later call retries LDClient.get() under the lock
        // and may switch to LaunchDarkly once it becomes available.
        synchronized(PlaybackAuthManager::class.java) {
            return try {
                val provider = LaunchDarklyFlagProvider(LDClient.get())
                cachedProvider = provider
                provider
            } catch (ld: LaunchDarklyException) {
                ld.printStackTrace()
                Log2.error("PlaybackAuth-LaunchDarklyManager", ld, "unable to get LaunchDarkly instance, will use fallback value")
                fallbackProvider
            }
        }
    }

    fun isLivePreAuthorizationEnabled(): Boolean =
        currentProvider().boolVariation("live-channel-pre-authorization", false)

    @JvmStatic
    fun getGmoBypassConfig(): JsonElement =
        currentProvider().jsonVariation("live-gmo-services-bypass", JsonObject())

    /**
     * Returns whether the GMO bypass flag enables playback for the given channel.
     * Only the "nbc" channel qualifies; the flag JSON must be a non-empty object with isEnabled == true.
     */
    @JvmStatic
    fun isChannelEnabledByGmoBypass(channelId: String?): Boolean {
        // Any channel other than exactly "nbc", including null, is rejected before the flag is
        // read.
        if ("nbc" != channelId) return false

        val flagConfig = getGmoBypassConfig()
        if (!flagConfig.isJsonObject) return false
        val json = flagConfig.asJsonObject
        // An empty object, which is also the fallback, means the bypass is off.
        if (json.entrySet().isEmpty()) return false

        return try {
            val ld = json.get("isEnabled")
            // Requires a JSON boolean true; a string "true" or a number does not enable it.
            ld?.isJsonPrimitive == true && ld.asJsonPrimitive.isBoolean && ld.asBoolean
        } catch (e: JSONException) {
            false
        }
    }

    @JvmStatic
    fun getGmoExternalAdId(): String? = getGmoBypassPrimitive("externalAdId")?.asString

    private fun getGmoBypassPrimitive(key: String): JsonPrimitive? {
        val config = getGmoBypassConfig()
        // Returns null when the config is not an object, lacks the key, or holds a non-primitive
        // value.
        if (!config.isJsonObject || !config.asJsonObject.has(key)) return null
        val el = config.asJsonObject[key]
        return if (el.isJsonPrimitive) el.asJsonPrimitive else null
    }

    @JvmStatic
    fun getProgramBoundaryConfig(): JsonElement =
        currentProvider().jsonVariation("live-program-boundary-bypass", JsonObject())

    /**
     * Returns whether the Program Boundary bypass flag enables a boundary event for the given channel.
     * Only the "nbc" channel qualifies; the isEnabled value must be a boolean true.
     */
    @JvmStatic
    fun isChannelEnabledByProgramBoundary(channelId: String?): Boolean {
        if ("nbc" != channelId) return false
        // Only a boolean primitive counts; takeIf drops strings or numbers before asBoolean.
        return getProgramBoundaryPrimitive("isEnabled")?.takeIf { it.isBoolean }?.asBoolean == true
    }

    @JvmStatic
    fun getProgramBoundaryExternalAdId(): String? = getProgramBoundaryPrimitive("externalAdId")?.asString

    private fun getProgramBoundaryPrimitive(key: String): JsonPrimitive? {
        val config = getProgramBoundaryConfig()
        if (!config.isJsonObject || !config.asJsonObject.has(key)) return null
        val el = config.asJsonObject[key]
        return if (el.isJsonPrimitive) el.asJsonPrimitive else null
    }

    @JvmStatic
    fun getFailoverConfig(): JsonElement =
        currentProvider().jsonVariation("national_stream_failover", JsonObject())

    /**
     * Returns whether the failover feature flag enables failover for the given channel.
     * Only the "nbc" channel qualifies; the isEnabled value must be a primitive that reads as true.
     */
    @JvmStatic
    fun isChannelEnabledByFailover(channelId: String?): Boolean {
        if ("nbc" != channelId) return false
        val flagConfig = getFailoverConfig()
        if (!flagConfig.isJsonObject || !flagConfig.asJsonObject.has("isEnabled")) return false
        val isEnabledElement = flagConfig.asJsonObject["isEnabled"]
        // Unlike the other two checks, any primitive is accepted and read with asBoolean, so a
        // string "true" also enables failover.
        return isEnabledElement.isJsonPrimitive && isEnabledElement.asBoolean
    }

    @JvmStatic
    fun getFailoverExternalAdId(): String? = getFailoverPrimitive("externalAdId")?.asString

    private fun getFailoverPrimitive(key: String): JsonPrimitive? {
        val config = getFailoverConfig()
        if (!config.isJsonObject || !config.asJsonObject.has(key)) return null
        val el = config.asJsonObject[key]
        return if (el.isJsonPrimitive) el.asJsonPrimitive else null
    }
}
