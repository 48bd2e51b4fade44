package com.solroria.main.di

import com.solroria.common.json.JsonConverter
import com.solroria.main.parser.HlsPlaylistInterceptor

import org.kodein.di.bindings.i
import org.kodein.di.c0
import org.kodein.di.h0

/**
 * Its only dependency is the converter bound under the "JSON_CONVERTER" tag.
 */
internal object AdInsertionApplicationBindAppClosure6 : (i<out Any>) -> HlsPlaylistInterceptor {
    override fun invoke(receiver: i<out Any>): HlsPlaylistInterceptor {
        return HlsPlaylistInterceptor(
            receiver.c().a(h0.c(object : c0<JsonConverter>() {}), "JSON_CONVERTER")
        )
    }
}
