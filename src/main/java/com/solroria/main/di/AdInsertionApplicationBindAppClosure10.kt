package com.solroria.main.di

import com.solroria.common.networking.NetworkHandler

import okhttp3.OkHttpClient

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

/**
 * Wraps the client bound under the tag "HTTP_CLIENT"; resolution fails if that tag has no binding.
 */
internal object AdInsertionApplicationBindAppClosure10 : (l) -> NetworkHandler {
    override fun invoke(receiver: l): NetworkHandler {
        return NetworkHandler(
            receiver.c().a(h0.c(object : c0<OkHttpClient>() {}), "HTTP_CLIENT")
        )
    }
}
