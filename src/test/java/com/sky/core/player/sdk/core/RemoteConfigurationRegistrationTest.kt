package com.sky.core.player.sdk.core

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.sky.core.player.sdk.data.ClientInformation
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.Proposition
import com.sky.core.player.sdk.data.RemoteConfigSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import com.sky.core.player.sdk.ui.VideoPlayerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ovp.service.OvpPlayoutService
import ovp.service.SdkModuleFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking

/**
 * The SDK's registration through its entry [CoreSDKV2] and the core injector: the video platform
 * integration is configured with the registered controller SDK; the SDK's default
 * configuration primes the cache, and the process lifecycle holds one remote configuration observer,
 * of the last registration that gave remote configuration settings, however often the SDK registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigurationRegistrationTest {

    /** The integration that the app registers with: it keeps the controller SDK it is configured with. */
    private class Integration : SdkModuleFactory {
        var controllerSdk: RegisteredControllerSDK? = null
        override fun configure(context: OvpPlayoutService, clientInformation: ClientInformation, controllerSdk: RegisteredControllerSDK) {
            this.controllerSdk = controllerSdk
        }
        override fun create() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OvpPlayoutService::class.java)) { _, _, _ -> null } as OvpPlayoutService
    }

    private fun register(remote: Boolean): RegisteredControllerSDK {
        val configuration = Configuration(ClientInformation("StandInCable", Proposition.Peacock, "US")).apply {
            if (remote) remoteConfigSettings = RemoteConfigSettings("127.0.0.1", 1, RemoteConfigSettings.Scheme.HTTP)
        }
        val integration = Integration()
        val registered = runBlocking { CoreSDKV2.register(RuntimeEnvironment.getApplication(), configuration, integration) }
        // The integration is handed the same controller SDK that the registration returns.
        assertSame(registered.getOrThrow(), integration.controllerSdk)
        return registered.getOrThrow()
    }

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

    @Test
    fun theRegistrationMakesPlayerControllers() {
        // As the player wrapper does once its view is laid out: the injector's factory makes the controller.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdk = register(remote = false).playerControllerSDK!!
        sdk.create(VideoPlayerView(activity), activity, null).getOrThrow()
    }
}
