/*
 * Builds the Kodein container for the Adobe media addon. A module binds the addon's helpers and
 * the addon itself. At lookup time it pulls the device context, client name and proposition from
 * the parent injector. The container is then created from AdobeInjectorDiClosure, given both the
 * parent and this injector.
 */
package com.sky.core.player.sdk.addon.adobe.di

import android.app.Application

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.internal.util.TimeZoneUtils
import com.sky.core.player.addon.common.internal.util.TimeZoneUtilsImpl
import com.sky.core.player.sdk.addon.adobe.AdobeMediaAddon
import com.sky.core.player.sdk.addon.adobe.AdobeMediaConfiguration
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatFactory
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatFactoryImpl
import com.sky.core.player.sdk.addon.adobe.MobileCoreConfig
import com.sky.core.player.sdk.addon.adobe.MobileCoreConfigImpl
import com.sky.core.player.sdk.addon.adobe.MobileCoreInitializer
import com.sky.core.player.sdk.addon.adobe.MobileCoreInitializerImpl

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * DI Injector for initialisation of Adobe Addon
 */
class AdobeInjector(adobeConfiguration: AdobeMediaConfiguration,
                    injector: DIAware) : DIAware {

    companion object {
        val TAG: String = AdobeInjector::class.java.simpleName
        const val ADOBE_ADDON = "ADOBE"
    }

    /**
     * Declared before di, so it is already initialised when this injector is passed to
     * AdobeInjectorDiClosure.
     */
    @JvmField
    internal val adobeModule = DI.Module(name = "AdobeMediaAddon") {
        // provider builds a new factory on every lookup, while the singleton bindings below are
        // each created once, on first lookup.
        bind<AdobeMediaHeartbeatFactory>() with provider { AdobeMediaHeartbeatFactoryImpl() }
        bind<TimeZoneUtils>() with singleton { TimeZoneUtilsImpl() }
        bind<MobileCoreInitializer>() with singleton { MobileCoreInitializerImpl }
        bind<MobileCoreConfig>() with singleton { MobileCoreConfigImpl }
        // Resolved lazily from the parent's DeviceContext; the casts throw ClassCastException if
        // that is not a DeviceContextImpl whose context is an Application.
        bind<Application>() with singleton {
            (injector.direct.instance<DeviceContext>() as DeviceContextImpl).context as Application
        }
        // Adobe Addon
        bind<AdobeMediaAddon>(tag = ADOBE_ADDON) with provider {
            // Each lookup under the ADOBE tag builds a new addon, passing this container's di for
            // its own dependencies.
            AdobeMediaAddon(
                adobeConfiguration,
                injector.direct.instance<AppConfiguration>().clientName,
                injector.direct.instance<AppConfiguration.Proposition>(),
                di
            )
        }
    }

    override val di: DI = DI(init = AdobeInjectorDiClosure(injector, this))

}
