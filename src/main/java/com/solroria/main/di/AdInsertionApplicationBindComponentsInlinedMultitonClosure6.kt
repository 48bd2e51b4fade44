package com.solroria.main.di

import org.kodein.di.bindings.x

/** Unpacks a four-value multiton argument and passes all values to the creator. */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure6(private val creator: (x, Any?, Any?, Any?, Any?) -> Any) : (x, org.kodein.di.x<*, *, *, *>) -> Any {
    /**
     * Values pass through positionally from the first to the fourth, so swapping types in the
     * argument tuple silently changes which creator parameter receives each value.
     */
    override fun invoke(receiver: x, it: org.kodein.di.x<*, *, *, *>)  = creator.invoke(receiver, it.a(), it.b(), it.c(), it.d())
}
