/*
 * Kodein factory that wraps the OkHttpClient bound under the "HTTP_CLIENT" tag in a new
 * NetworkHandler; that tag must be bound or resolution fails.
 */
package com.solroria.main.di

import com.solroria.common.networking.NetworkHandler

import okhttp3.OkHttpClient

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindAppClosure10 : (NoArgBindingDI<Any>) -> NetworkHandler {
    override fun invoke(receiver: NoArgBindingDI<Any>): NetworkHandler {
        return NetworkHandler(
            receiver.instance<OkHttpClient>("HTTP_CLIENT")
        )
    }
}
