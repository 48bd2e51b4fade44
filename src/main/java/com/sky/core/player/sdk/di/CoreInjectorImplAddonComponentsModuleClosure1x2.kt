package com.sky.core.player.sdk.di

import android.content.Context
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.addon.AddonManagerFactory
import com.sky.core.player.sdk.addon.logging.AddonLoggingConfiguration
import com.sky.core.player.sdk.data.AddonManagerArgs
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.DeviceContextArgs
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Makes a session's add-on manager: the device context of the application, the SDK configuration's
 * add-on factory configuration (the display add-ons of the args where they give them), the args'
 * obfuscated ids and delegate, the DRM device id and the SDK's log level mapped to the add-ons'.
 */
internal class CoreInjectorImplAddonComponentsModuleClosure1x2(private val impl: CoreInjectorImpl) :
    (BindingDI<Any>, AddonManagerArgs) -> AddonManager {
    override fun invoke(factory: BindingDI<Any>, args: AddonManagerArgs): AddonManager = with(factory) {
        val configuration = instance<Configuration>()
        val deviceContext: DeviceContext = instance(
            arg = DeviceContextArgs(instance<Context>(tag = CoreInjector.APPLICATION_CONTEXT), configuration)
        )
        val factoryConfiguration = configuration.toAddonFactoryConfiguration(
            instance(tag = CoreInjector.BUILD_CONFIG_DEBUG),
            instance(tag = CoreInjector.BUILD_CONFIG_PREFERRED_MEDIA_TYPE)
        ).let { config ->
            args.displayAddonsConfiguration?.let { config.copy(displaysConfiguration = it) } ?: config
        }
        val drmDeviceId: String = instance(tag = CoreInjector.DRM_DEVICE_ID)
        with(impl) {
            AddonManagerFactory.create(
                deviceContext = deviceContext,
                addonFactoryConfiguration = factoryConfiguration,
                obfuscatedProfileIds = args.obfuscatedProfileIds,
                obfuscatedPersonaIds = args.obfuscatedPersonaIds,
                drmDeviceId = drmDeviceId,
                addonManagerDelegate = args.addonManagerDelegate,
                addonLoggingConfiguration = AddonLoggingConfiguration(configuration.loggingConfiguration.minLogLevel.toAddonLogLevel()),
            )
        }
    }
}
