/*
 * A Kodein module body: when invoked with a DI.Builder, it registers the add-on-wide bindings
 * built from its constructor values. Most creators are named closure classes that receive those
 * values. A singleton binding makes one instance per container, a provider makes a new instance on
 * each lookup, and a factory makes one from the argument passed at lookup.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.AddonReplayableEvent
import com.sky.core.player.addon.common.DateProvider
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.internal.data.PlayerMetadata
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatter
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.AdInsertionErrorDispatcher
import com.sky.core.player.sdk.addon.AddonErrorDispatcher
import com.sky.core.player.sdk.addon.AddonFactory
import com.sky.core.player.sdk.addon.AddonFactoryConfiguration
import com.sky.core.player.sdk.addon.AddonFactoryImpl
import com.sky.core.player.sdk.addon.AdvertAddonsCreator
import com.sky.core.player.sdk.addon.logging.AddonLoggingConfiguration
import com.sky.core.player.sdk.addon.mediaTailor.analytics.LivePrerollAnalyticsSessionFactory
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import java.lang.ref.WeakReference

/**
 * Binds what the add-ons share: the device and app, the ids, the error dispatchers, the loggers,
 * the replay buffer, the add-on factory and the advert add-on creator. The add-on error
 * dispatcher is one for the injector, so the errors the add-ons send reach the manager that
 * listens to it.
 */
@Suppress("LongParameterList")
internal class AddonInjectorImplCoreAddonModuleClosure(
    private val playerMetadata: PlayerMetadata?,
    private val addonManagerDelegate: WeakReference<AddonManagerDelegate>?,
    private val deviceContext: DeviceContext,
    private val drmDeviceId: String?,
    private val bufferLimit: Int,
    private val appConfiguration: AppConfiguration,
    private val nativeAddons: List<Addon>?,
    private val addonInjector: AddonInjectorImpl,
    private val addonLoggingConfiguration: AddonLoggingConfiguration?,
    private val obfuscatedProfileIds: Map<ObfuscatedProfileId, String>,
    private val obfuscatedPersonaIds: Map<ObfuscatedPersonaId, String>,
) : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            // One DeviceContext per container, made by its creator on first lookup.
            bind<DeviceContext>() with singleton(creator = AddonInjectorImplCoreAddonModuleClosure1x1(deviceContext))
            // String and Int bindings are told apart by tag, so each lookup must pass the same tag
            // string.
            bind<String>(tag = "DRM_DEVICE_ID") with provider(AddonInjectorImplCoreAddonModuleClosure1x2(drmDeviceId))
            bind<Int>(tag = "BUFFER_LIMIT") with provider(AddonInjectorImplCoreAddonModuleClosure1x3(bufferLimit))
            // The proposition and the whole AppConfiguration are both bound from the same
            // appConfiguration value.
            bind<AppConfiguration.Proposition>() with provider(AddonInjectorImplCoreAddonModuleClosure1x4(appConfiguration))
            bind<AppConfiguration>() with provider(AddonInjectorImplCoreAddonModuleClosure1x5(appConfiguration))
            // Bound only when present. With no value there is no binding at all, so lookups must
            // use instanceOrNull, as AdInsertionErrorDispatcherImpl does for the delegate.
            playerMetadata?.let { bind<PlayerMetadata>() with instance(it) }
            // Bound as WeakReference<out AddonManagerDelegate>, the exact type that
            // AdInsertionErrorDispatcherImpl asks for. A lookup with a different type argument
            // would not find it.
            addonManagerDelegate?.let { bind<WeakReference<out AddonManagerDelegate>>() with instance(it) }
            // Each lookup with a configuration builds a new AddonFactoryImpl. Its
            // AdvertAddonsCreator comes from the factory binding below, called with the same
            // configuration as its argument.
            bind<AddonFactory>() with factory { configuration: AddonFactoryConfiguration ->
                AddonFactoryImpl(
                    configuration,
                    nativeAddons,
                    addonInjector,
                    instance<AddonFactoryConfiguration, AdvertAddonsCreator>(arg = configuration),
                )
            }
            // Singleton, so the listener the manager sets on the dispatcher hears errors from all
            // add-ons resolved from this container.
            bind<AddonErrorDispatcher>() with singleton(creator = AddonInjectorImplCoreAddonModuleClosure1x10)
            // A factory, so each lookup builds a separate dispatcher, each with its own released
            // flag.
            bind<AdInsertionErrorDispatcher>() with factory(AddonInjectorImplCoreAddonModuleClosure1x11(addonInjector))
            bind<DateProvider>() with provider(AddonInjectorImplCoreAddonModuleClosure1x12)
            bind<NativeLogger>() with factory(AddonInjectorImplCoreAddonModuleClosure1x13(addonLoggingConfiguration))
            // The tagged profile and persona id bindings are factories over the id maps passed to
            // this module. The creator classes decide which argument selects a value.
            bind<String>(tag = "OBFUSCATED_PROFILE_ID") with
                factory(AddonInjectorImplCoreAddonModuleClosure1x14(obfuscatedProfileIds))
            bind<String>(tag = "OBFUSCATED_PERSONA_ID") with
                factory(AddonInjectorImplCoreAddonModuleClosure1x15(obfuscatedPersonaIds))
            bind<AdvertAddonsCreator>() with factory(AddonInjectorImplCoreAddonModuleClosure1x16(addonInjector))
            // A provider, so each lookup gets a new replay buffer rather than one shared between
            // add-ons.
            bind<ReplayBuffer<AddonReplayableEvent>>() with provider(AddonInjectorImplCoreAddonModuleClosure1x17)
            bind<LivePrerollAnalyticsSessionFactory>() with provider(AddonInjectorImplCoreAddonModuleClosure1x18)
            bind<AnalyticsSolvaRiaFormatter>() with provider(AddonInjectorImplCoreAddonModuleClosure1x19)
        }
    }
}
