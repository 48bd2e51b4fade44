/*
 * Builds a fresh dependency container on each registration call and wraps it in either a full
 * controller or a bare playback engine. The device ID is read from the provider lazily, at most
 * once, and the same Lazy is handed to every container the factory makes. Both register paths
 * catch failures and return them inside a Result instead of throwing.
 */
package com.sky.core.player.sdk.core

import android.content.Context
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.di.CoreInjector
import ovp.service.OvpPlayoutService
import ovp.service.SdkModuleFactory
import playerutil.ProviderTag

internal open class CoreSDKImpl(
    private val factory: (Context, uniqueDeviceId: Lazy<String>) -> CoreInjector,
    uniqueDeviceIdProvider: ProviderTag
) : ICoreSDK {

    /**
     * Shared by uniqueDeviceId and by every factory call, so the provider's tag is read only on
     * first use.
     */
    private val lazyUniqueDeviceId = lazy { uniqueDeviceIdProvider.tag }

    private fun createCoreInjector(applicationContext: Context) =
        factory(applicationContext, lazyUniqueDeviceId)

    override val uniqueDeviceId: String by lazyUniqueDeviceId

    override suspend fun register(
        applicationContext: Context,
        configuration: Configuration,
        videoPlatformIntegrationFactory: SdkModuleFactory
    ): Result<RegisteredControllerSDK> {
        return runCatching {
            val injector = createCoreInjector(applicationContext)
            injector.configuration = configuration
            injector.videoPlatformIntegrationProvider = videoPlatformIntegrationFactory.create()

            // The controller must exist before configure runs because it is passed in; remote
            // configuration setup then runs last.
            val registeredController = RegisteredControllerSDKImpl(injector)

            videoPlatformIntegrationFactory.configure(
                injector.videoPlatformIntegrationProvider as OvpPlayoutService,
                configuration.clientInformation,
                registeredController
            )

            configureForRemoteConfiguration(injector)

            registeredController
        }
    }

    override suspend fun registerPlayerEngine(
        applicationContext: Context,
        configuration: Configuration,
    ): Result<RegisteredEngineSDK> {
        return runCatching {
            val injector = createCoreInjector(applicationContext)
            injector.configuration = configuration
            RegisteredEngineSDKImpl(injector)
        }
    }
}
