package com.sky.core.player.sdk.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

/**
 * The core injector's DRM bindings: the device id that the DRM and the add-ons read under
 * [CoreInjector.DRM_DEVICE_ID], computed on its first lookup.
 */
internal class CoreInjectorImplDrmMainModuleClosure(private val lazyUniqueDeviceId: Lazy<String>) : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) = with(builder) {
        bind<String>(tag = CoreInjector.DRM_DEVICE_ID) with provider { lazyUniqueDeviceId.value }
    }
}
