/*
 * Kodein factory that ignores its receiver and returns a new InMemoryCookieJar on each call.
 */
package com.solroria.main.di

import com.solroria.main.http.InMemoryCookieJar

import org.kodein.di.bindings.NoArgBindingDI

internal object AdInsertionApplicationBindAppClosure4 : (NoArgBindingDI<Any>) -> InMemoryCookieJar {
    override fun invoke(receiver: NoArgBindingDI<Any>): InMemoryCookieJar = InMemoryCookieJar()
}
