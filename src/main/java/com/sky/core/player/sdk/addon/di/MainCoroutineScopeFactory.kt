package com.sky.core.player.sdk.addon.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.kodein.di.bindings.BindingDI

/**
 * Same as the async factory but built from Dispatchers.Main; the argument is ignored and every call gives
 * a new scope.
 */
internal object MainCoroutineScopeFactory : (BindingDI<Any>, Any) -> CoroutineScope {
    override fun invoke(factory: BindingDI<Any>, it: Any) = CoroutineScope(Dispatchers.Main)
}
