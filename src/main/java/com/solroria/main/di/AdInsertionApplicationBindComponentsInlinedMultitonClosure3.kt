package com.solroria.main.di

import org.kodein.di.bindings.x
import org.kodein.di.v

/** Unpacks a two-value multiton argument and passes both values to the creator. */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure3(private val creator: (x, Any?, Any?) -> Any) : (x, v<*, *>) -> Any {
    /**
     * Argument order matters: the first value goes first and the second goes second, so creators
     * must expect that order.
     */
    override fun invoke(receiver: x, it: v<*, *>)  = creator.invoke(receiver, it.a(), it.b())
}
