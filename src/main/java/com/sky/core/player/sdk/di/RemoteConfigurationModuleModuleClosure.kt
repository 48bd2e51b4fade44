package com.sky.core.player.sdk.di

import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.remoteconfiguration.ConfigurationCache
import com.sky.core.player.sdk.remoteconfiguration.InMemoryConfigurationCache
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfigurationLifecycleEventObserver
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfigurationService
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfigurationServiceImpl
import java.io.InputStream
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Registers the remote configuration bindings.
 *
 * Bindings:
 * - [LifecycleOwner]: provided on each request.
 * - [Gson]: shared instance.
 * - [ConfigurationCache]: in-memory cache for remote configuration data.
 * - [InputStream] (tagged "DEFAULT_CONFIGURATION"): the packaged default configuration, opened on each request.
 * - [LifecycleEventObserver] (tagged "REMOTE_CONFIG_LIFECYCLE_OBSERVER"): observes the app lifecycle
 *     for the remote configuration service.
 * - [RemoteConfigurationService]: fetches and caches the remote configuration.
 * - [Gson] (tagged "REMOTE_CONFIG_DESERIALIZER"): instance used to deserialise the remote configuration.
 */
/** The bundled default remote configuration, under the SDK's assets. */
internal const val ASSETS_JSON_DEFAULT_FILE_NAME = "default_configuration.json"

internal object RemoteConfigurationModuleModuleClosure : (DI.Builder) -> Unit {

    override fun invoke(builder: DI.Builder) {
        with(builder) {

            // ProcessLifecycleOwner follows the whole app process, not a single activity.
            bind<LifecycleOwner>() with provider {
                ProcessLifecycleOwner.get()
            }

            bind<Gson>() with singleton {
                GsonBuilder().create()
            }

            bind<ConfigurationCache>() with singleton {
                InMemoryConfigurationCache(
                    service = instance(),
                    defaultConfiguration = instance("DEFAULT_CONFIGURATION"),
                    coroutineScope = instance("ASYNC_COROUTINE_SCOPE"),
                    gson = instance("REMOTE_CONFIG_DESERIALIZER"),
                )
            }

            // A provider opens a new stream on each request, so every caller gets its own stream
            // positioned at the start and must close it; a singleton would hand out one stream
            // that is already consumed after the first read.
            bind<InputStream>("DEFAULT_CONFIGURATION") with provider {
                instance<Context>("APPLICATION_CONTEXT").assets.open(ASSETS_JSON_DEFAULT_FILE_NAME)
            }

            // Kept as a singleton so the observer that is registered is the same one that is later
            // removed, and it always wraps the single service instance.
            bind<LifecycleEventObserver>("REMOTE_CONFIG_LIFECYCLE_OBSERVER") with singleton {
                RemoteConfigurationLifecycleEventObserver(
                    remoteConfigurationService = instance(),
                )
            }

            // The deserialiser tag is needed because two Gson bindings exist; the untagged request
            // would resolve to the other one.
            bind<RemoteConfigurationService>() with singleton {
                RemoteConfigurationServiceImpl(
                    cachingOkHttpClient = instance("CACHING_OKHTTP_CLIENT"),
                    gson = instance("REMOTE_CONFIG_DESERIALIZER"),
                    remoteConfigSettings = instance<Configuration>().remoteConfigSettings,
                )
            }

            // This Gson is bound apart from the untagged one, so settings changed here reach only
            // the remote configuration deserialiser and not other consumers of the shared
            // instance.
            bind<Gson>("REMOTE_CONFIG_DESERIALIZER") with singleton {
                GsonBuilder().create()
            }
        }
    }
}
