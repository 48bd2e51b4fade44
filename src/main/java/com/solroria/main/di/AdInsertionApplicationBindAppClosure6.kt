/*
 * Kodein factory that builds an HlsPlaylistInterceptor from the JsonConverter bound under the
 * "JSON_CONVERTER" tag, which must be registered for resolution to succeed.
 */
package com.solroria.main.di

import com.solroria.common.json.JsonConverter
import com.solroria.main.parser.HlsPlaylistInterceptor

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindAppClosure6 : (NoArgBindingDI<Any>) -> HlsPlaylistInterceptor {
    override fun invoke(receiver: NoArgBindingDI<Any>): HlsPlaylistInterceptor {
        return HlsPlaylistInterceptor(
            receiver.instance<JsonConverter>("JSON_CONVERTER")
        )
    }
}
