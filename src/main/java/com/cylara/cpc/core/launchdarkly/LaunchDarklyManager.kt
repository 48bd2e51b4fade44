package com.cylara.cpc.core.launchdarkly

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LaunchDarklyException
import app.logging.Log2

import java.util.HashMap

import org.json.JSONException

/**
 * Gives the rest of the app typed feature-flag reads, each with a fixed flag key and a built-in
 * default. Each accessor goes through ensureInstance(), which lazily wraps LDClient.get() in
 * LaunchDarklyClientImpl and caches it in mInstance. When the SDK throws, it hands back the shared
 * no-op client instead, so reads return their defaults. Getters do not cache values, so every
 * property access queries the client again. JSON flags are taken apart by small helpers that
 * return a named primitive only when the shape matches. releaseSilent() clears the cache, so the
 * next read fetches a fresh client.
 */
object LaunchDarklyManager {

    private const val TAG = "GoodPlayer-LaunchDarklyManager"
    /**
     * Only this exact channel id can turn on the channel-gated failover and bypass checks below. A
     * null or differently cased id never matches.
     */
    private const val CHANNEL_ID_NBC = "nbc"

    @Volatile
    private var mInstance: LaunchDarklyClient? = null
    /**
     * Shared across calls and never stored in mInstance.
     */
    private val noopInstance: LaunchDarklyClient = LaunchDarklyClientNoop()

    // Falls back to a no-op client when the LaunchDarkly client is not available.
    private fun ensureInstance(): LaunchDarklyClient {
        // The volatile field is read once into a local, so the null check and the returned value
        // refer to the same client.
        val current = mInstance
        if (current == null) {
            synchronized(LaunchDarklyManager::class.java) {
                return try {
                    // LDClient.get() throws LaunchDarklyException when the SDK cannot supply a
                    // client, which sends control to the fallback branch.
                    val client = LDClient.get()
                    LaunchDarklyClientImpl(client).also { mInstance = it }
                } catch (e: LaunchDarklyException) {
                    e.printStackTrace()
                    Log2.errorWithThrowable(
                        TAG,
                        e,
                        "unable to get LaunchDarkly instance, will use fallback value"
                    )
                    // The no-op client is returned without being cached, so each later read tries
                    // LDClient.get() again until it succeeds.
                    noopInstance
                }
            }
        } else {
            return current
        }
    }

    @JvmStatic
    fun getAccessMetadata(fallback: Boolean?): Boolean {
        // A null fallback is treated as false.
        return ensureInstance().boolVariation("access-metadata", fallback ?: false)
    }

    @JvmStatic
    val bionicCsidOverride: String?
        get() = ensureInstance().stringVariation("bionic_csid_override", "")

    @JvmStatic
    val concurrencyMonitoring: Boolean
        get() = ensureInstance().boolVariation("concurrency_monitoring", false)

    @JvmStatic
    val concurrencyMonitoringHeartbeat: Boolean
        get() = ensureInstance().boolVariation("concurrency-monitoring-heartbeat", true)

    /**
     * Obtains the player load control settings.
     *
     * @param fallback
     * settings used when the 'player-control' flag is not a JSON object
     * @return A `JsonObject` containing the 'player-control' key's json value if it is a JSON
     * object in LD, else the fallback map parsed as JSON.
     */
    @JvmStatic
    fun getPlayerLoadControl(fallback: HashMap<*, *>?): JsonObject? {
        // This depends on the map's toString() parsing as a JSON object; for example {a=1} parses
        // leniently, but an empty map must still give "{}". Without a configured map (null) the
        // flag's object is used, else null.
        var defaultJson: JsonObject? = fallback?.let { JsonParser().parse(it.toString()).asJsonObject }
        val instance = ensureInstance()
        // Any non-object flag value (null, string, array or missing flag) leaves defaultJson
        // untouched. For example, a flag set to "off" with fallback {a=1} returns {"a":1}.
        if (instance.jsonVariation(
                "player-control",
                defaultJson ?: JsonNull.INSTANCE
            ) is JsonObject
        ) {
            defaultJson =
                ensureInstance().jsonVariation("player-control", defaultJson ?: JsonNull.INSTANCE).asJsonObject
        }
        return defaultJson
    }

    @JvmStatic
    val playerThrottleGracePeriodMs: Long
        get() = ensureInstance().intVariation("player-throttle-speed-grace-period", 10000).toLong()

    @JvmStatic
    val playerThrottleRemainingBufferThresholdMs: Long
        get() = ensureInstance().intVariation("player-throttle-speed-buffer-threshold", 10000).toLong()

    @JvmStatic
    val playerThrottleSpeedOnLowBuffer: Float
        get() = ensureInstance().intVariation("player-throttle-speed-on-low-buffer", 80) / 100f

    @JvmStatic
    val prefetchCacheCapacity: Int
        get() = ensureInstance().intVariation("pre-fetch-cache-capacity", 10)

    @JvmStatic
    val prefetchCacheExpiryInSeconds: Int
        get() = ensureInstance().intVariation("pre-fetch-cache-expiry", 60)

    @JvmStatic
    val scaleUpFactor: Int
        get() = ensureInstance().intVariation("player-scale-up-factor", 1)

    @JvmStatic
    val isBionicPlayerEnabled: Boolean
        get() = ensureInstance().boolVariation("enable-bionic-player", false)

    @JvmStatic
    val isOneTrustEnabled: Boolean
        get() = ensureInstance().boolVariation("do-not-sell", false)

    @JvmStatic
    val isPlaybackSpeedThrottlingEnabled: Boolean
        get() = ensureInstance().boolVariation("player-throttle-speed-enabled", false)

    @JvmStatic
    val isPrefetchEnabled: Boolean
        get() = ensureInstance().boolVariation("enable-pre-fetch", false)

    @JvmStatic
    fun enableDatadogNetworkLogs(): Boolean {
        return ensureInstance().boolVariation("enable_datadog_network_logs", false)
    }

    @JvmStatic
    fun enableLogcatLogs(): Boolean {
        return ensureInstance().boolVariation("enable_logcat_logs", false)
    }

    @JvmStatic
    fun enableDatadogLogs(): Boolean {
        return ensureInstance().boolVariation("enable_datadog_network_logs", false)
    }

    @JvmStatic
    fun nationalStreamFailoverRaw(): JsonElement {
        // An empty JsonObject is the default, so an unavailable flag yields {} rather than
        // JsonNull.
        return ensureInstance().jsonVariation("national_stream_failover", JsonObject())
    }

    /**
     * Returns the value only when the flag is an object holding the key with a primitive value.
     * For example, {"streamUrl":{"a":1}} or a missing key gives null.
     */
    private fun nationalStreamFailoverProperty(property: String): JsonPrimitive? {
        val json = ensureInstance().jsonVariation("national_stream_failover", JsonObject())
        return if (json.isJsonObject &&
            json.asJsonObject.has(property) &&
            json.asJsonObject[property].isJsonPrimitive
        ) {
            json.asJsonObject[property].asJsonPrimitive
        } else null
    }

    @JvmStatic
    fun nationalStreamFailoverStreamUrl(): String? {
        // asString also converts non-string primitives, so a numeric streamUrl of 5 comes back as
        // "5".
        return nationalStreamFailoverProperty("streamUrl")?.asString
    }

    @JvmStatic
    fun liveProgramBoundaryBypassRaw(): JsonElement {
        return ensureInstance().jsonVariation("live-program-boundary-bypass", JsonObject())
    }

    private fun liveProgramBoundaryBypassProperty(property: String): JsonPrimitive? {
        val json = liveProgramBoundaryBypassRaw()
        return if (json.isJsonObject &&
            json.asJsonObject.has(property) &&
            json.asJsonObject[property].isJsonPrimitive
        ) {
            json.asJsonObject[property].asJsonPrimitive
        } else null
    }

    @JvmStatic
    fun isNationalStreamFailoverEnabled(channelId: String?): Boolean {
        // The channel is checked first, so other channels never query the flag.
        if (CHANNEL_ID_NBC != channelId) return false
        val rawElement = nationalStreamFailoverProperty("isEnabled")
        // Only a JSON boolean counts. {"isEnabled":"true"} as a string returns false.
        return rawElement?.takeIf { it.isBoolean }?.asBoolean == true
    }

    @JvmStatic
    fun isLiveProgramBoundaryBypassEnabled(channelId: String?): Boolean {
        if (CHANNEL_ID_NBC != channelId) return false
        val rawElement = liveProgramBoundaryBypassProperty("isEnabled")
        return rawElement?.takeIf { it.isBoolean }?.asBoolean == true
    }

    @JvmStatic
    fun skipReportingProgramBoundaryWithSameTmsIds(): Boolean {
        return ensureInstance().boolVariation(
            "skip_reporting_program_boundary_with_same_tms_ids",
            false
        )
    }

    @JvmStatic
    fun maxProgramBoundaryFrequencySec(): Int {
        // Returns -1 whenever the flag cannot be read.
        return ensureInstance().intVariation("max_program_boundary_frequency_sec", -1)
    }

    @JvmStatic
    fun liveGmoServicesBypassRaw(): JsonElement {
        return ensureInstance().jsonVariation("live-gmo-services-bypass", JsonObject())
    }

    private fun liveGmoServicesBypassProperty(property: String): JsonPrimitive? {
        val json = liveGmoServicesBypassRaw()
        return if (json.isJsonObject &&
            json.asJsonObject.has(property) &&
            json.asJsonObject[property].isJsonPrimitive
        ) {
            json.asJsonObject[property].asJsonPrimitive
        } else null
    }

    @JvmStatic
    fun isLiveGmoServicesBypassEnabled(channelId: String?): Boolean {
        if (CHANNEL_ID_NBC != channelId) return false
        val rawElement = liveGmoServicesBypassRaw()
        // A non-object value or an empty object such as {} returns false before any key lookup.
        if (!rawElement.isJsonObject || rawElement.asJsonObject.entrySet().isEmpty()) return false
        return try {
            // A missing key gives null from the lookup, which the safe calls turn into false. A
            // non-boolean value is filtered out the same way.
            rawElement.asJsonObject["isEnabled"]
                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                ?.asBoolean == true
        } catch (e: JSONException) {
            false
        }
    }

    @JvmStatic
    fun liveGmoServicesBypassStreamUrl(): String? {
        return liveGmoServicesBypassProperty("streamUrl")?.asString
    }

    @JvmStatic
    fun liveGmoServicesBypassBrand(): String? {
        return liveGmoServicesBypassProperty("brand")?.asString
    }

    @JvmStatic
    fun liveGmoServicesBypassExternalAdId(): String? {
        return liveGmoServicesBypassProperty("externalAdId")?.asString
    }

    @JvmStatic
    fun optimizeDripFeeding(): Boolean {
        return ensureInstance().boolVariation("optimize-drip-feeding", false)
    }

    @JvmStatic
    fun limitBitrateBasedOnConnection(): Boolean {
        return ensureInstance().boolVariation("limit-bitrate-based-on-connection", false)
    }

    @JvmStatic
    fun limitVideoSizeOnMultipleDroppedFrames(): Boolean {
        return ensureInstance().boolVariation(
            "limit-video-size-on-multiple-dropped-frames",
            false
        )
    }

    @JvmStatic
    fun useDripFeedingLoadControl(): Boolean {
        return ensureInstance().boolVariation("use-player-drip-feeding", false)
    }

    @JvmStatic
    fun datadogVerbosityLevel(): Int {
        return ensureInstance().intVariation("datadog_verbosity_level", 6)
    }

    @JvmStatic
    fun datadogSetMpId(): Boolean {
        return ensureInstance().boolVariation("datadog_set_mp_id", false)
    }

    @JvmStatic
    fun isAmazonHeaderBiddingEnabled(): Boolean {
        return ensureInstance().boolVariation("amazon_header_bidding", false)
    }

    /**
     * Locks on the object itself, keeping concurrent release calls from interleaving.
     */
    @Synchronized
    fun releaseSilent() {
        Log2.debug(TAG, "[releaseSilent] #ld; mInstance: %s", mInstance)
        try {
            // mInstance is cleared only after release() returns. If release() throws, the error is
            // logged and the old client stays cached.
            mInstance?.release()
            mInstance = null
        } catch (t: Throwable) {
            Log2.errorWithThrowable(
                TAG,
                t,
                "[releaseSilent] #ld; failed: %s", t
            )
        }
    }
}
