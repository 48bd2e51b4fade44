/*
 * Builds an ExternalDisplayWrapperImpl from a Kodein binding scope, handing it the whole container
 * and a NativeLogger resolved with a fixed tag.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayWrapperImpl
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

//region - AddonInjectorImplContentProtectionModuleClosure1x1
internal object AddonInjectorImplContentProtectionModuleClosure1x1 :
    (NoArgBindingDI<Any>) -> ExternalDisplayWrapperImpl {
    /**
     * Each call makes a new wrapper and resolves the logger again; without a matching
     * String-argument NativeLogger binding, Kodein throws.
     */
    override fun invoke(providerScope: NoArgBindingDI<Any>) =
        ExternalDisplayWrapperImpl(
            kodein = providerScope.di,
            // the logger is created by a factory keyed on this argument
            logger = providerScope.directDI.instance<String, NativeLogger>(arg = "ExternalDisplayCheck")
        )
}
//endregion
