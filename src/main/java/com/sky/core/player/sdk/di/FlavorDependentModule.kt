package com.sky.core.player.sdk.di

import android.content.Context
import com.sky.core.player.sdk.common.CachingDeviceCapabilityOverrideChecker
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import resources.R

/**
 * The flavour's bindings (the TV app's): the device capability override checker over the flavour's
 * bundled list, `raw/androidtv_device_capabilities`.
 */
internal object FlavorDependentModule {
    fun module(context: Context): DI.Module = DI.Module(name = "FlavorDependentModule") {
        bind<CachingDeviceCapabilityOverrideChecker>() with singleton {
            CachingDeviceCapabilityOverrideChecker(context, instance(), instance(), R.raw.androidtv_device_capabilities)
        }
    }
}
