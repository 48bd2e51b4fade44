/*
 * Kodein factory that hands the OkHttpClient bound under the "HTTP_CLIENT" tag to a new
 * HlsPlaylistMultiCdnGenerator; resolution fails if that tag has no binding.
 */
package com.solroria.main.di

import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator

import okhttp3.OkHttpClient

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindAppClosure7 : (NoArgBindingDI<Any>) -> HlsPlaylistMultiCdnGenerator {
    override fun invoke(receiver: NoArgBindingDI<Any>): HlsPlaylistMultiCdnGenerator {
        return HlsPlaylistMultiCdnGenerator(
            receiver.instance<OkHttpClient>("HTTP_CLIENT")
        )
    }
}
