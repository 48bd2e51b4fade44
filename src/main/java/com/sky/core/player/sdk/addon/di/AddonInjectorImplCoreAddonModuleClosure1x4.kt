/*
 * Exposes only the proposition of the captured AppConfiguration. It is read on each call rather
 * than copied when the closure is built.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.factory.AppConfiguration
import org.kodein.di.bindings.NoArgBindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x4(
    private val appConfiguration: AppConfiguration,
) : (NoArgBindingDI<Any>) -> AppConfiguration.Proposition {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): AppConfiguration.Proposition = appConfiguration.proposition
}
