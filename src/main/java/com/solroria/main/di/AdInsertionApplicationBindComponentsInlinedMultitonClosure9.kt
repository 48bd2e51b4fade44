package com.solroria.main.di

import org.kodein.di.bindings.x
import org.kodein.di.w

/** Unpacks a three-value multiton argument and passes all values to the creator. */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure9(private val creator: (x, Any?, Any?, Any?) -> Any) : (x, w<*, *, *>) -> Any {
    /**
     * Values pass positionally as first, second and third; the creator's parameters must follow
     * the same order as the tuple.
     */
    override fun invoke(receiver: x, it: w<*, *, *>)  = creator.invoke(receiver, it.a(), it.b(), it.c())
}
