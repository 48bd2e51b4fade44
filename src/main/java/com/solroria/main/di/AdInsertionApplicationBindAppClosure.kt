package com.solroria.main.di

import android.content.Context

import org.kodein.di.bindings.l

/**
 * Returns the captured context on every call and ignores the resolver it is given.
 */
internal class AdInsertionApplicationBindAppClosure(private val context: Context) : (l) -> Context {
    override fun invoke(receiver: l): Context = context
}
