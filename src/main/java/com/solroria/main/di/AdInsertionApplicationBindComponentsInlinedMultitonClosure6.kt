package com.solroria.main.di

import org.kodein.di.bindings.BindingDI

/** Unpacks a four-value multiton argument and passes all values to the creator. */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure6(private val creator: (BindingDI<Any>, Any?, Any?, Any?, Any?) -> Any) : (BindingDI<Any>, Multi4<*, *, *, *>) -> Any {
    /**
     * Values pass through positionally from the first to the fourth, so swapping types in the
     * argument tuple silently changes which creator parameter receives each value.
     */
    override fun invoke(receiver: BindingDI<Any>, it: Multi4<*, *, *, *>)  = creator.invoke(receiver, it.a1, it.a2, it.a3, it.a4)
}
