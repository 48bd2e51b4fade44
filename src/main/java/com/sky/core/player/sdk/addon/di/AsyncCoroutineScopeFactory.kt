package com.sky.core.player.sdk.addon.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.kodein.di.bindings.BindingDI

/**
 * Builds a scope from whatever Dispatchers.Default returns; the factory argument is ignored, so each
 * resolution yields a new scope.
 */
internal object AsyncCoroutineScopeFactory : (BindingDI<Any>, Any) -> CoroutineScope {
    override fun invoke(factory: BindingDI<Any>, it: Any) = CoroutineScope(Dispatchers.Default)
}
