/*
 * Kodein factory that ignores its receiver and returns the Context given at construction.
 */
package com.solroria.main.di

import android.content.Context

import org.kodein.di.bindings.NoArgBindingDI

internal class AdInsertionApplicationBindAppClosure(private val context: Context) : (NoArgBindingDI<Any>) -> Context {
    override fun invoke(receiver: NoArgBindingDI<Any>): Context = context
}
