package com.solroria.main.di

import com.solroria.common.api.ApiClient
import com.solroria.common.json.JsonConverter
import com.solroria.common.networking.NetworkHandler

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

/**
 * Arguments are positional: the NETWORK_HANDLER binding goes first and the JSON_CONVERTER binding
 * second. Both tags must be bound.
 */
internal object AdInsertionApplicationBindAppClosure12 : (l) -> ApiClient {
    override fun invoke(receiver: l): ApiClient {
        return ApiClient(
            receiver.c().a(h0.c(object : c0<NetworkHandler>() {}), "NETWORK_HANDLER"),
            receiver.c().a(h0.c(object : c0<JsonConverter>() {}), "JSON_CONVERTER")
        )
    }
}
