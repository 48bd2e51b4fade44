package com.sky.core.player.sdk.remoteconfiguration

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.sky.core.player.sdk.common.DeviceCapability
import com.sky.core.player.sdk.common.DeviceCapabilityType
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import java.io.InputStream
import java.util.Date

/**
 * The SDK's configuration: the remote copy fetched by [RemoteConfigurationService], or the default
 * one packaged with the app. It carries the device capability overrides for mobile devices, dated by
 * [timestamp] (as the local device capability lists are).
 */
class RemoteConfiguration(
    @Required val timestamp: Date,
    @Required val mobileCapabilities: Map<DeviceCapabilityType, DeviceCapability>,
) {
    /** Where this copy came from; set when it is read, not part of the JSON. */
    @Transient
    lateinit var source: Source

    enum class Source {
        REMOTE,
        DEFAULT,
    }

    companion object {
        /**
         * Reads a configuration from its JSON. Unparseable JSON is [RemoteConfigurationException.Malformed],
         * an empty document [RemoteConfigurationException.Empty], a failed read
         * [RemoteConfigurationException.Unknown].
         */
        fun deserialize(
            gson: Gson,
            stream: InputStream,
            source: Source,
            path: String? = null,
            httpStatusCode: Int? = null,
        ): RemoteConfiguration {
            val parsed = try {
                stream.bufferedReader().use { gson.fromJson(it, RemoteConfiguration::class.java) }
            } catch (e: JsonSyntaxException) {
                throw RemoteConfigurationException.Malformed(source, e, path)
            } catch (e: JsonIOException) {
                throw RemoteConfigurationException.Unknown(source, httpStatusCode, e, path)
            } ?: throw RemoteConfigurationException.Empty(source, httpStatusCode, null, path)
            parsed.source = source
            return parsed
        }
    }
}
