package com.solroria.main.di

import kotlinx.coroutines.h0
import kotlinx.coroutines.i0
import kotlinx.coroutines.x0

import org.kodein.di.bindings.i

/**
 * Same as Closure2 except that the scope wraps x0.c().
 */
internal object AdInsertionApplicationBindAppClosure3 : (i<out Any>) -> h0 {
    override fun invoke(receiver: i<out Any>): h0 {
        return i0.a(x0.c())
    }
}
