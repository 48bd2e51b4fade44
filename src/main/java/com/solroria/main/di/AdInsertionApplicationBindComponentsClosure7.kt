/*
 * Kodein binding function that builds a LeapResourceLoader around the ApiClient resolved from the
 * binding context under the "API_CLIENT" tag.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE")

package com.solroria.main.di

import com.solroria.main.components.leap.LeapResourceLoader

import com.solroria.common.api.ApiClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object AdInsertionApplicationBindComponentsClosure7 : Function1<NoArgBindingDI<Any>, LeapResourceLoader> {
    override fun invoke(receiver: NoArgBindingDI<Any>): LeapResourceLoader {
        // The cast narrows the token built from ApiClientTypeToken so that Instance returns an
        // ApiClient.
        return LeapResourceLoader(receiver.Instance(typeToken(ApiClientTypeToken().superType) as TypeToken<ApiClient>, "API_CLIENT"))
    }
}
