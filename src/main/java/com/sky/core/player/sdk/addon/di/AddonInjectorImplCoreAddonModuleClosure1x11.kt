/*
 * Factory closure that builds a new AdInsertionErrorDispatcherImpl on each call from the preferred
 * media type and the captured AddonInjectorImpl.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.AdInsertionErrorDispatcherImpl
import org.kodein.di.bindings.BindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x11(
    private val addonInjector: AddonInjectorImpl,
) : (BindingDI<Any>, String) -> AdInsertionErrorDispatcherImpl {
    /**
     * The String is the argument given at lookup, passed unchanged as the first constructor
     * parameter.
     */
    override fun invoke(
        bindingDI: BindingDI<Any>,
        preferredMediaType: String,
    ): AdInsertionErrorDispatcherImpl =
        AdInsertionErrorDispatcherImpl(
            preferredMediaType,
            addonInjector,
        )
}
