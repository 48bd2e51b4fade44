package com.solroria.main.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Same as Closure2 except that the scope wraps the main dispatcher.
 */
internal object AdInsertionApplicationBindAppClosure3 : (NoArgBindingDI<out Any>) -> CoroutineScope {
    override fun invoke(receiver: NoArgBindingDI<out Any>): CoroutineScope {
        return CoroutineScope(Dispatchers.Main)
    }
}
