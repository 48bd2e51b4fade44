package com.solroria.main.di

import org.kodein.di.bindings.BindingDI

/** Unpacks a two-value multiton argument and passes both values to the creator. */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure3(private val creator: (BindingDI<Any>, Any?, Any?) -> Any) : (BindingDI<Any>, Pair<*, *>) -> Any {
    /**
     * Argument order matters: the first value goes first and the second goes second, so creators
     * must expect that order.
     */
    override fun invoke(receiver: BindingDI<Any>, it: Pair<*, *>)  = creator.invoke(receiver, it.first, it.second)
}
