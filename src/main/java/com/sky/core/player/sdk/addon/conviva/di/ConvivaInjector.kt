/*
 * Wires the Conviva addon's dependencies with Kodein. It declares a module that binds the addon,
 * its analytics wrapper, the audio-track buffering workaround and two metadata adapters, then
 * builds a DI container from the outer injector and this object. The addon and the workaround are
 * providers, so each lookup builds a new instance. The analytics wrapper and the Conviva metadata
 * adapter are singletons, so every addon from one container shares them. The configuration is
 * captured by the bindings when this object is constructed.
 */
package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.conviva.AudioTrackChangeInducedBufferingWorkaround
import com.sky.core.player.sdk.addon.conviva.ConvivaAddon
import com.sky.core.player.sdk.addon.conviva.ConvivaAnalyticsWrapper
import com.sky.core.player.sdk.addon.conviva.ConvivaAnalyticsWrapperImpl
import com.sky.core.player.sdk.addon.conviva.ConvivaConfiguration
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

open class ConvivaInjector(
    convivaConfiguration: ConvivaConfiguration,
    injector: DIAware,
) : DIAware {

    internal val convivaModule = DI.Module(name = "ConvivaModule") {

        // Each request creates a new addon, but under the default wrapper binding every addon
        // receives the same singleton wrapper.
        bind<ConvivaAddon>() with provider {
            val convivaAnalyticsWrapper = instance<ConvivaAnalyticsWrapper>()
            val metadataAdapter = instance<AddonMetadataAdapter<ConvivaMetadata>>()
            val bufferingWorkaround = instance<AudioTrackChangeInducedBufferingWorkaround>()
            ConvivaAddon(
                convivaAnalyticsWrapper,
                bufferingWorkaround,
                metadataAdapter,
                convivaConfiguration.shouldReportTimedMetadata,
            )
        }

        bindConvivaAnalyticsWrapper(convivaConfiguration)

        bind<AudioTrackChangeInducedBufferingWorkaround>() with provider {
            AudioTrackChangeInducedBufferingWorkaround(
                scope = instance("ASYNC_COROUTINE_SCOPE"),
                convivaAnalytics = instance(),
            )
        }
        bind<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>() with provider {
            CommonConvivaMetadataAdapter(
                deviceContext = instance(),
                convivaConfiguration = convivaConfiguration,
                playerName = instance<AppConfiguration>().clientName,
                viewerId = instance<ObfuscatedProfileId, String>(tag = "OBFUSCATED_PROFILE_ID", arg = ObfuscatedProfileId.Conviva)
            )
        }
        // Unlike the common adapter binding above, this binding is a singleton, so it is
        // created once per DI container.
        bind<AddonMetadataAdapter<ConvivaMetadata>>() with singleton(
            creator = ConvivaInjectorConvivaModuleClosure1x4(convivaConfiguration)
        )
    }

    /**
     * Open so a subclass can replace the wrapper binding; because the module calls it, an override
     * changes what the addon and the workaround receive.
     */
    open fun DI.Builder.bindConvivaAnalyticsWrapper(
        convivaConfiguration: ConvivaConfiguration,
    ) {
        bind<ConvivaAnalyticsWrapper>() with singleton {
            ConvivaAnalyticsWrapperImpl(
                configuration = convivaConfiguration,
                isDebug = instance<AppConfiguration>().isDebug,
                di = di
            )
        }
    }

    /**
     * Declared after convivaModule, so the module is already initialized when this object is
     * handed to the closure.
     */
    override val di: DI = DI(init = ConvivaInjectorDiClosure(injector, this))
}
