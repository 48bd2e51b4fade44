/*
 * Builds a DisplayRecordDetectorWrapperImpl from a Kodein binding scope, passing the container and
 * nothing else.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.displayRecordDetector.DisplayRecordDetectorWrapperImpl
import org.kodein.di.bindings.NoArgBindingDI

//region - AddonInjectorImplContentProtectionModuleClosure1x2
internal object AddonInjectorImplContentProtectionModuleClosure1x2 :
    (NoArgBindingDI<Any>) -> DisplayRecordDetectorWrapperImpl {
    /**
     * Holds no state, so each invocation returns a fresh wrapper.
     */
    override fun invoke(providerScope: NoArgBindingDI<Any>) =
        DisplayRecordDetectorWrapperImpl(
            kodein = providerScope.di
        )
}
//endregion
