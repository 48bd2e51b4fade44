package com.solroria.main.di

import org.kodein.di.bindings.BindingDI

/** Unpacks a three-value multiton argument and passes all values to the creator. */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure9(private val creator: (BindingDI<Any>, Any?, Any?, Any?) -> Any) : (BindingDI<Any>, Triple<*, *, *>) -> Any {
    /**
     * Values pass positionally as first, second and third; the creator's parameters must follow
     * the same order as the tuple.
     */
    override fun invoke(receiver: BindingDI<Any>, it: Triple<*, *, *>)  = creator.invoke(receiver, it.first, it.second, it.third)
}
