package com.sky.core.player.sdk.addon.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.kodein.di.bindings.NoArgBindingDI

/**
 * The dispatcher background work runs on, the one the async scopes use.
 */
internal object AddonInjectorImplCoroutinesModuleClosure1x2 : (NoArgBindingDI<Any>) -> CoroutineDispatcher {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): CoroutineDispatcher = Dispatchers.Default
}
