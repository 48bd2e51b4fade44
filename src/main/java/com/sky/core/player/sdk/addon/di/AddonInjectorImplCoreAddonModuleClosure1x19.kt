/*
 * Creates a new AnalyticsSolvaRiaFormatterImpl on each invocation, with no constructor arguments
 * and no lookups in the binding scope.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatterImpl
import org.kodein.di.bindings.NoArgBindingDI

internal object AddonInjectorImplCoreAddonModuleClosure1x19 : (NoArgBindingDI<Any>) -> AnalyticsSolvaRiaFormatterImpl {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): AnalyticsSolvaRiaFormatterImpl =
        AnalyticsSolvaRiaFormatterImpl()
}
