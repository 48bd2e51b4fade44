/*
 * Returns a new DateProviderImpl on each invocation, built without arguments and without lookups
 * in the binding scope.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DateProviderImpl
import org.kodein.di.bindings.NoArgBindingDI

internal object AddonInjectorImplCoreAddonModuleClosure1x12 : (NoArgBindingDI<Any>) -> DateProviderImpl {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): DateProviderImpl = DateProviderImpl()
}
