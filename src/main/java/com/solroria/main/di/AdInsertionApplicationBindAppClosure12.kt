/*
 * Kodein factory that builds an ApiClient from the NetworkHandler under "NETWORK_HANDLER" and the
 * JsonConverter under "JSON_CONVERTER"; both tags must be bound for this to resolve.
 */
package com.solroria.main.di

import com.solroria.common.api.ApiClient
import com.solroria.common.json.JsonConverter
import com.solroria.common.networking.NetworkHandler

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindAppClosure12 : (NoArgBindingDI<Any>) -> ApiClient {
    override fun invoke(receiver: NoArgBindingDI<Any>): ApiClient {
        return ApiClient(
            receiver.instance<NetworkHandler>("NETWORK_HANDLER"),
            receiver.instance<JsonConverter>("JSON_CONVERTER")
        )
    }
}
