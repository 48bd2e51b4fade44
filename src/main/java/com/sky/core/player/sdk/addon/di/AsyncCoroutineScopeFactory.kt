package com.sky.core.player.sdk.addon.di

import az.CoroutineScope
import az.c1_2
import az.n0_2
import org.kodein.di.bindings.BindingDI

/**
 * Builds a scope from whatever c1_2.b() returns; the factory argument is ignored, so each
 * resolution yields a new scope.
 */
internal object AsyncCoroutineScopeFactory : (BindingDI<Any>, Any) -> CoroutineScope {
    override fun invoke(factory: BindingDI<Any>, it: Any) = n0_2.a(c1_2.b())
}
