package com.sky.core.player.sdk.core

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.sky.core.player.sdk.data.ClientInformation
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.Proposition
import com.sky.core.player.sdk.data.RemoteConfigSettings
import com.sky.core.player.sdk.di.CoreInjector
import com.sky.core.player.sdk.di.RemoteConfigurationModule
import com.sky.core.player.sdk.prefetch.PrefetchContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ovp.service.DependencyMarker

/**
 * The registration's remote configuration step: the SDK's default configuration primes the cache,
 * and the process lifecycle holds one remote configuration observer, of the last registration
 * that gave remote configuration settings, however often the SDK registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigurationRegistrationTest {

    /** The injector's bindings that the remote configuration module reads, and the module itself. */
    private class Injector(override var configuration: Configuration) : CoreInjector {
        override var videoPlatformIntegrationProvider: DependencyMarker = object : DependencyMarker {}
        override val prefetchContainer: PrefetchContainer get() = error("not used")
        override val di = DI {
            bind<Context>(tag = "APPLICATION_CONTEXT") with instance(RuntimeEnvironment.getApplication())
            bind<Configuration>() with provider { configuration }
            bind<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") with provider { CoroutineScope(Dispatchers.Default) }
            bind<OkHttpClient>(tag = "CACHING_OKHTTP_CLIENT") with instance(OkHttpClient())
            import(RemoteConfigurationModule.module())
        }
    }

    private fun register(remote: Boolean) = configureForRemoteConfiguration(
        Injector(Configuration(ClientInformation("StandInCable", Proposition.Peacock, "US")).apply {
            if (remote) remoteConfigSettings = RemoteConfigSettings("127.0.0.1", 1, RemoteConfigSettings.Scheme.HTTP)
        })
    )

    private fun observers() = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount

    @Test
    fun eachRegistrationReplacesTheRemoteConfigurationObserver() {
        val before = observers()
        // The first registration finds no observer to remove.
        register(remote = true)
        assertEquals(before + 1, observers())
        register(remote = true)
        assertEquals(before + 1, observers())
        // Without remote settings the last observer goes and none is added.
        register(remote = false)
        assertEquals(before, observers())
    }
}
