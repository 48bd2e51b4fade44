/*
 * Fetches the SDK's remote configuration over HTTP with the OkHttpClient it is given, then checks
 * it before returning it. fetchConfiguration builds the URL from the settings and a versioned
 * endpoint path, and doFetch runs the call. doFetch sends the response either to handleHappyPath,
 * which parses it with Gson and rejects null @Required properties, or to handleUnhappyPaths, which
 * always throws. Failures leave as RemoteConfigurationException subtypes that carry the endpoint.
 * With no settings, nothing is fetched and null is returned.
 */
package com.sky.core.player.sdk.remoteconfiguration

import com.google.gson.Gson
import com.sky.core.player.sdk.core.CoreSDK
import com.sky.core.player.sdk.data.RemoteConfigSettings
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import logging.Logger
import java.io.IOException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import kotlin.reflect.KProperty1
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

internal class RemoteConfigurationServiceImpl(
    private val cachingOkHttpClient: OkHttpClient,
    private val gson: Gson,
    private val remoteConfigSettings: RemoteConfigSettings?
) : RemoteConfigurationService {

    private companion object {
        @Deprecated("Use Logging.TagBuilder.forClass(objectOfClass) instead")
        const val TAG = "RemoteConfigurationService"
        /**
         * Computed once when the companion is first used; the path embeds the SDK version and is
         * attached to every exception thrown here.
         */
        val ENDPOINT = "/android/${CoreSDK.version()}/configuration.json"
    }

    /**
     * Executes the request and maps failures to [RemoteConfigurationException]
     */
    private fun doFetch(req: Request): RemoteConfiguration {
        try {
            // use closes the response after the branch runs, even when parsing throws.
            return cachingOkHttpClient.newCall(req).execute().use { res ->
                when {
                    // OkHttp treats 200..299 as successful, so a 204 passes isSuccessful but still
                    // goes to the unhappy path.
                    res.isSuccessful && (res.code == 200 || res.code == 304) -> handleHappyPath(res)
                    else -> handleUnhappyPaths(res)
                }
            }
        } catch (e: InterruptedIOException) {
            Logger.instance.warn(TAG, e) { "Config request timed out after ${cachingOkHttpClient.callTimeoutMillis}ms" }
            throw RemoteConfigurationException.Timeout(e, ENDPOINT)
        } catch (e: UnknownHostException) {
            Logger.instance.warn(TAG, e) { "URI was malformed" }
            throw RemoteConfigurationException.Malformed(RemoteConfiguration.Source.REMOTE, e, ENDPOINT)
        } catch (e: IOException) {
            Logger.instance.warn(TAG, e) { "Config request failed" }
            throw RemoteConfigurationException.Unknown(RemoteConfiguration.Source.REMOTE, null, e, ENDPOINT)
        } catch (e: RemoteConfigurationException) {
            Logger.instance.warn(TAG, e) { "Failed to parse RemoteConfiguration" }
            // Exceptions that are already typed are logged and rethrown unchanged, keeping their
            // source and code.
            throw e
        }
    }

    /**
     * Handles the HTTP response when it's considered to be happy
     */
    private fun handleHappyPath(r: okhttp3.Response): RemoteConfiguration {
        val body =
            r.body ?: throw RemoteConfigurationException.Empty(RemoteConfiguration.Source.REMOTE, r.code, null, ENDPOINT)

        val parsed: RemoteConfiguration =
            RemoteConfiguration.deserialize(gson, body.byteStream(), RemoteConfiguration.Source.REMOTE, ENDPOINT, r.code)

        // Every property annotated with @Required must be present after deserialization
        parsed::class.members.forEach {
            if (it.annotations.any { a -> a is Required }) {
                @Suppress("UNCHECKED_CAST")
                if ((it as KProperty1<Any, *>).get(parsed) == null) {
                    throw RemoteConfigurationException.Invalid(
                        RemoteConfiguration.Source.REMOTE, r.code,
                        NullPointerException("${it.name} is missing or null"),
                        ENDPOINT
                    )
                }
            }
        }

        return parsed
    }

    /**
     * Handles the HTTP response when it's considered to not be happy
     */
    private fun handleUnhappyPaths(r: okhttp3.Response): Nothing {
        // The status code only chooses the log level; every code ends in UnexpectedResponse.
        if (r.code >= 400) {
            Logger.instance.debug(TAG) { "Service responded with HTTP ${r.code}, returning null" }
        } else {
            Logger.instance.verbose(TAG) { "Something weird happened: HTTP ${r.code}" }
        }

        throw RemoteConfigurationException.UnexpectedResponse(r.code, ENDPOINT)
    }

    /**
     * Fetches the configuration from the network, or returns null when no remote settings are configured
     */
    @Synchronized
    override fun fetchConfiguration(forceRefetch: Boolean): RemoteConfiguration? {
        // Synchronized, so concurrent callers fetch one at a time; null settings return null
        // before any request is built.
        remoteConfigSettings ?: return null

        val builder = Request.Builder()
        if (forceRefetch) {
            // no-cache stops the caching client from serving a stored copy without first checking
            // with the server.
            builder.cacheControl(CacheControl.Builder().noCache().build())
        }

        val url = "${remoteConfigSettings.scheme.raw}://${remoteConfigSettings.hostname}:${remoteConfigSettings.port}$ENDPOINT"
        val request: Request

        // OkHttp's url() throws an unchecked exception for a URL it cannot parse, which is
        // reported as Malformed.
        try {
            request = builder
                .url(url)
                .build()
        } catch (e: RuntimeException) {
            Logger.instance.warn(TAG, e) { "URI was malformed: $url" }
            throw RemoteConfigurationException.Malformed(RemoteConfiguration.Source.REMOTE, e, ENDPOINT)
        }

        return doFetch(request)
    }
}
