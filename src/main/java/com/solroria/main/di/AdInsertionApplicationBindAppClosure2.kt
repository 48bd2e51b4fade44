package com.solroria.main.di

import kotlinx.coroutines.h0
import kotlinx.coroutines.i0
import kotlinx.coroutines.x0

import org.kodein.di.bindings.i

/**
 * Each call wraps x0.b() in a new scope; Closure3 differs only by using x0.c().
 */
internal object AdInsertionApplicationBindAppClosure2 : (i<out Any>) -> h0 {
    override fun invoke(receiver: i<out Any>): h0 {
        return i0.a(x0.b())
    }
}
