/*
 * Builds a fresh AddonErrorDispatcherImpl with no arguments on each call, consulting nothing from
 * the binding scope it receives.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.AddonErrorDispatcherImpl
import org.kodein.di.bindings.NoArgBindingDI

internal object AddonInjectorImplCoreAddonModuleClosure1x10 : (NoArgBindingDI<Any>) -> AddonErrorDispatcherImpl {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): AddonErrorDispatcherImpl {
        return AddonErrorDispatcherImpl()
    }
}
