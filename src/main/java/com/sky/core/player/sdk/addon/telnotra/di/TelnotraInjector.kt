/*
 * Builds a Kodein container that wires the Telnotra addon, its metadata adapter, a client wrapper
 * and a coroutine scope from the configuration objects passed to the constructor. Resolving the
 * tagged Addon pulls in a new adapter and a new scope, and hands the container itself to the
 * addon. The wrapper factory takes a TelnotraMetadata, merges it with the addon configuration into
 * a TelnotraConfiguration, builds a client with the application context, and wraps it. Every
 * binding is a provider or a factory, so no instance is cached between resolutions.
 */
package com.sky.core.player.sdk.addon.telnotra.di

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.veldato.ocellussdk.client.TelnotraClient
import com.veldato.ocellussdk.client.TelnotraClientBuilder
import com.veldato.ocellussdk.data.TelnotraConfiguration
import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.telnotra.TelnotraAddon
import com.sky.core.player.sdk.addon.telnotra.TelnotraSdkWrapperImpl
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraAddonConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraAppConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraDeviceConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraUserConfiguration
import com.sky.core.player.sdk.addon.telnotra.data.TelnotraMetadata
import com.sky.core.player.sdk.addon.telnotra.log
import com.sky.core.player.sdk.addon.telnotra.metadata.adapters.CommonTelnotraMetadataAdapter
import com.sky.core.player.sdk.addon.telnotra.toTelnotraEnv
import com.sky.core.player.sdk.addon.telnotra.toTelnotraStorageType
import java.lang.ref.WeakReference
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Suppresses the lint check on the direct android.util.Log call made each time a client is built.
 */
@SuppressLint("AndroidLogUsage")
class TelnotraInjector constructor(
    telnotraAddonConfiguration: TelnotraAddonConfiguration,
    applicationContext: Context,
    telnotraAppConfiguration: TelnotraAppConfiguration,
    telnotraDeviceConfiguration: TelnotraDeviceConfiguration,
    telnotraUserConfiguration: TelnotraUserConfiguration,
    proposition: AppConfiguration.Proposition,
    addonManagerDelegate: WeakReference<out AddonManagerDelegate>? = null
) : DIAware {
    companion object {
        /**
         * The only Addon binding carries this tag, so the addon must be resolved with it.
         */
        const val TELNOTRA_ADDON = "TELNOTRA"
        val TAG: String = TelnotraInjector::class.java.simpleName
    }

    private val telnotraAddonConfiguration = telnotraAddonConfiguration
    private val applicationContext = applicationContext
    private val telnotraAppConfiguration = telnotraAppConfiguration
    private val telnotraDeviceConfiguration = telnotraDeviceConfiguration
    private val telnotraUserConfiguration = telnotraUserConfiguration
    private val proposition = proposition
    /**
     * Held weakly; the factory dereferences it on every build, so a wrapper built after the
     * delegate is collected receives null.
     */
    private val addonManagerDelegate = addonManagerDelegate

    private val telnotraModule = DI.Module("TelnotraModule") {

        // TELNOTRA ADDON
        bind<Addon>(tag = TELNOTRA_ADDON) with provider {
            // The third argument is the container itself, which gives the addon access to every
            // binding here, including the wrapper factory.
            TelnotraAddon(
                instance<AddonMetadataAdapter<TelnotraMetadata>>(),
                instance(tag = "ASYNC_COROUTINE_SCOPE"),
                di
            )
        }

        // ADAPTER
        bind<AddonMetadataAdapter<TelnotraMetadata>>() with provider {
            // A new adapter is built on each resolution, but all of them read the same
            // constructor-supplied configurations.
            CommonTelnotraMetadataAdapter(
                telnotraAddonConfiguration,
                telnotraAppConfiguration,
                telnotraDeviceConfiguration,
                telnotraUserConfiguration,
                proposition
            )
        }

        // Factory binding, so each call with an TelnotraMetadata builds a new TelnotraConfiguration
        // and a new TelnotraClient; callers must hold on to the wrapper rather than resolve it
        // repeatedly for one session.
        bind<TelnotraSdkWrapperImpl>() with factory { telnotraMetadata: TelnotraMetadata ->
            val platform = telnotraMetadata.telnotraDeviceData.platform
            // env and eventStorageType come from the addon configuration and are converted by
            // extension functions. The other fields come from the per-call metadata, and platform
            // is taken from the same device data that is also passed as deviceData.
            val telnotraConfig = TelnotraConfiguration(
                env = telnotraAddonConfiguration.env.toTelnotraEnv(),
                platform = platform,
                header = telnotraMetadata.telnotraHeader,
                appData = telnotraMetadata.telnotraAppData,
                deviceData = telnotraMetadata.telnotraDeviceData,
                asset = telnotraMetadata.telnotraAsset,
                eventStorageType = telnotraAddonConfiguration.storageType.toTelnotraStorageType()
            )
            val telnotraClient: TelnotraClient =
                TelnotraClientBuilder.buildClient(telnotraConfig, applicationContext)
            // This is logged at debug level, only after buildClient returns.
            Log.d(TAG, "buildClient telnotraConfig: {${telnotraConfig.log()}}")
            TelnotraSdkWrapperImpl(addonManagerDelegate?.get(), telnotraClient)
        }

        // Provider binding, so each TelnotraAddon resolved gets a fresh scope rather than sharing
        // one.
        bind<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") with provider {
            // CoroutineScope adds its own Job when the context has none, so each addon's scope can
            // be cancelled without affecting the others.
            CoroutineScope(Dispatchers.Default)
        }
    }

    /**
     * With silent override disabled, binding the same type and tag twice fails instead of
     * replacing the earlier binding.
     */
    override val di = DI(allowSilentOverride = false) {
        import(telnotraModule)
    }
}
