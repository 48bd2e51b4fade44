/*
 * Returns the one AppConfiguration instance captured at construction on every call, so all
 * consumers share the same configuration object.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.factory.AppConfiguration
import org.kodein.di.bindings.NoArgBindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x5(
    private val appConfiguration: AppConfiguration,
) : (NoArgBindingDI<Any>) -> AppConfiguration {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): AppConfiguration = appConfiguration
}
