package com.solroria.main.di

import com.solroria.main.components.leap.LeapResourceLoader

import org.kodein.di.bindings.i
import org.kodein.di.h0

/**
 * Builds the LeapResourceLoader from the ApiClient bound under the "API_CLIENT" tag, looked up
 * through ApiClientTypeToken.
 */
internal object AdInsertionApplicationBindComponentsClosure7 : Function1<i<*>, LeapResourceLoader> {
    override fun invoke(receiver: i<*>): LeapResourceLoader {
        return LeapResourceLoader(receiver.c().a(h0.c(ApiClientTypeToken()), "API_CLIENT"))
    }
}
