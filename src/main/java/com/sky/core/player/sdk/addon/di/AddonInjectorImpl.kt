package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.internal.data.PlayerMetadata
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.AdvertisingConfiguration
import com.sky.core.player.sdk.addon.logging.AddonLoggingConfiguration
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAdTrackingDispatcherFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListener
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorMainAssetAdRepository
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider
import java.lang.ref.WeakReference

/**
 * `AddonInjectorImpl` is an internal class responsible for setting up the dependency injection
 * framework using the Kodein DI library. It defines various modules that instantiate and manage
 * the lifecycle of the SDK's core components and add-ons.
 *
 * @param deviceContext The `DeviceContext` instance containing device-specific information.
 * @param appConfiguration The `AppConfiguration` instance containing app-specific configuration.
 * @param adConfiguration The `AdvertisingConfiguration` instance containing advertising configuration.
 * @param obfuscatedProfileIds A map of `ObfuscatedProfileId` to their corresponding obfuscated values.
 * @param obfuscatedPersonaIds A map of `ObfuscatedPersonaId` to their corresponding obfuscated values.
 * @param drmDeviceId The DRM device ID, default is null.
 * @param addonManagerDelegate A `WeakReference` to the `AddonManagerDelegate` instance.
 * @param playerMetadata The PlayerMetadata, default is null.
 * @param bufferLimit The buffer limit, default is 10.
 * @param addonLoggingConfiguration The `AddonLoggingConfiguration`, default is null.
 * @param nativeAddons The native add-ons, default is null.
 *
 * @property coreAddonModule The module with the core add-on dependencies.
 * @property coroutinesModule The module for coroutine-related dependencies.
 * @property contentProtectionModule The module for content protection services.
 * @property eventBoundaryModule The module for event boundary dependencies.
 * @property videoAdsConfigModule The module for video ads configuration.
 * @property mediaTailorModule The module for media tailor dependencies.
 * @property freewheelModule The module for freewheel dependencies.
 * @property networkApiModule The module for network API dependencies.
 * @property urlEncoder The module for URL encoding.
 * @property di The dependency injection instance that imports all the defined modules.
 */
@Suppress("LongParameterList")
internal open class AddonInjectorImpl(
    deviceContext: DeviceContext,
    appConfiguration: AppConfiguration,
    adConfiguration: AdvertisingConfiguration?,
    obfuscatedProfileIds: Map<ObfuscatedProfileId, String>,
    obfuscatedPersonaIds: Map<ObfuscatedPersonaId, String>,
    drmDeviceId: String? = null,
    addonManagerDelegate: WeakReference<AddonManagerDelegate>?,
    playerMetadata: PlayerMetadata? = null,
    bufferLimit: Int = 10,
    addonLoggingConfiguration: AddonLoggingConfiguration? = null,
    nativeAddons: List<Addon>? = null,
) : AddonInjector {

    /**
     * Constructor arguments are captured here once, so every binding in this module sees the
     * values given at construction; passing this lets bindings reach the injector's own graph.
     * allowSilentOverride false makes a second binding of the same type fail instead of replacing
     * the first.
     */
    private val coreAddonModule = DI.Module(
        name = "CoreAddonModule",
        allowSilentOverride = false,
        init = AddonInjectorImplCoreAddonModuleClosure(
            playerMetadata,
            addonManagerDelegate,
            deviceContext,
            drmDeviceId,
            bufferLimit,
            appConfiguration,
            nativeAddons,
            this,
            addonLoggingConfiguration,
            obfuscatedProfileIds,
            obfuscatedPersonaIds
        )
    )

    /**
     * Stateless closure objects need no constructor data, so the same instance serves every
     * injector.
     */
    private val coroutinesModule = DI.Module(
        name = "CoroutinesModule",
        allowSilentOverride = false,
        init = AddonInjectorImplCoroutinesModuleClosure
    )

    /**
     * Binds the external display and display record detector wrappers; both are built by provider,
     * so each lookup gets a new instance.
     */
    private val contentProtectionModule = DI.Module(
        name = "ContentProtectionModule",
        allowSilentOverride = false,
        init = AddonInjectorImplContentProtectionModuleClosure
    )

    /**
     * Takes no constructor data; its bindings can resolve only what the other imported modules
     * provide.
     */
    private val eventBoundaryModule = DI.Module(
        name = "EventBoundaryModule",
        allowSilentOverride = false,
        init = AddonInjectorImplEventBoundaryModuleClosure
    )

    /**
     * adConfiguration may be null, so bindings in this module must cope with no advertising
     * configuration.
     */
    private val videoAdsConfigModule = DI.Module(
        name = "VideoAdsConfigModule",
        allowSilentOverride = false,
        init = AddonInjectorImplVideoAdsConfigModuleClosure(appConfiguration, adConfiguration, addonManagerDelegate)
    )

    /**
     * Declared inline rather than through a closure object, so each binding below is listed with
     * its binding style.
     */
    private val mediaTailorModule = DI.Module(
        name = "MediaTailorModule",
        allowSilentOverride = false
    ) {
        // Provider bindings create a new instance on every lookup; nothing is cached.
        bind<MediaTailorNetworkService>() with provider(AddonInjectorImplMediaTailorModuleClosure1x1)

        bind<MediaTailorMainAssetAdRepository>() with provider(AddonInjectorImplMediaTailorModuleClosure1x2)

        // Factory bindings take an argument at lookup, and this one also captures the injector so
        // the created service can resolve further dependencies.
        bind<MediaTailorAdvertServiceFactory>() with
            factory(AddonInjectorImplMediaTailorModuleClosure1x3(this@AddonInjectorImpl))

        bind<MediaTailorAnalyticsSessionFactory>() with factory(AddonInjectorImplMediaTailorModuleClosure1x4)

        bind<MediaTailorAnalyticsSessionListener>() with
            // Also captures the injector, so the listener resolves dependencies from the same
            // graph it was created from.
            factory(AddonInjectorImplMediaTailorModuleClosure1x5(this@AddonInjectorImpl))

        bind<MediaTailorAdTrackingDispatcherFactory>() with factory(AddonInjectorImplMediaTailorModuleClosure1x6)

        // ReplayBuffer is bound by provider, so callers never share a buffer through this lookup.
        bind<ReplayBuffer<MediaTailorCachedTrackingEvent>>() with provider(AddonInjectorImplMediaTailorModuleClosure1x7)
    }

    private val freewheelModule = DI.Module(
        name = "FreewheelModule",
        allowSilentOverride = false,
        init = AddonInjectorImplFreewheelModuleClosure
    )

    private val networkApiModule = DI.Module(
        name = "NetworkApiModule",
        allowSilentOverride = false,
        init = AddonInjectorImplNetworkApiModuleClosure
    )

    private val urlEncoder = DI.Module(
        name = "URLEncodeModule",
        allowSilentOverride = false,
        init = AddonInjectorImplUrlEncoderClosure
    )

    /**
     * Modules are imported once each with overrides disallowed, so a type bound in two modules
     * makes construction fail rather than silently choosing one.
     */
    override val di: DI =
        DI(
            init = {
                import(coreAddonModule)
                import(coroutinesModule)
                import(contentProtectionModule)
                import(eventBoundaryModule)
                import(videoAdsConfigModule)
                import(mediaTailorModule)
                import(freewheelModule)
                import(networkApiModule)
                import(urlEncoder)
                import(PlatformAddonModule().module(deviceContext, appConfiguration))
            },
            allowSilentOverride = false
        )
}
