/*
 * Returns the buffer limit fixed at construction, unchanged, on every call.
 */
package com.sky.core.player.sdk.addon.di

import org.kodein.di.bindings.NoArgBindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x3(
    private val bufferLimit: Int,
) : (NoArgBindingDI<Any>) -> Int {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): Int = bufferLimit
}
