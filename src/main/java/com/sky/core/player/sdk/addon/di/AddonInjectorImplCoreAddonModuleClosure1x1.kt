/*
 * Hands back the DeviceContext captured at construction, the same instance on every call, ignoring
 * the binding scope.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DeviceContext
import org.kodein.di.bindings.NoArgBindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x1(
    private val deviceContext: DeviceContext,
) : (NoArgBindingDI<Any>) -> DeviceContext {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): DeviceContext = deviceContext
}
