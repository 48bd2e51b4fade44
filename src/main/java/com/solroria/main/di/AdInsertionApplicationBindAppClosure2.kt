package com.solroria.main.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Each call wraps the IO dispatcher in a new scope; Closure3 differs only by using the main one.
 */
internal object AdInsertionApplicationBindAppClosure2 : (NoArgBindingDI<out Any>) -> CoroutineScope {
    override fun invoke(receiver: NoArgBindingDI<out Any>): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }
}
