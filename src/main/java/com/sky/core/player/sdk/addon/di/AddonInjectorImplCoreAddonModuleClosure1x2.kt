/*
 * Returns the DRM device id captured at construction, or an empty string when that id is null.
 */
package com.sky.core.player.sdk.addon.di

import org.kodein.di.bindings.NoArgBindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x2(
    private val drmDeviceId: String?,
) : (NoArgBindingDI<Any>) -> String {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): String = drmDeviceId ?: ""
}
