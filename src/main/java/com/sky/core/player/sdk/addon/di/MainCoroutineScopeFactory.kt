package com.sky.core.player.sdk.addon.di

import az.CoroutineScope
import az.c1_2
import az.n0_2
import org.kodein.di.bindings.BindingDI

/**
 * Same as the async factory but built from c1_2.c(); the argument is ignored and every call gives
 * a new scope.
 */
internal object MainCoroutineScopeFactory : (BindingDI<Any>, Any) -> CoroutineScope {
    override fun invoke(factory: BindingDI<Any>, it: Any) = n0_2.a(c1_2.c())
}
