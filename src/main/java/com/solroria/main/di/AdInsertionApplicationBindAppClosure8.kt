package com.solroria.main.di

import com.solroria.main.http.MediaSourceRequestInterceptor
import com.solroria.main.parser.PlaylistInterceptor
import com.solroria.main.parser.PlaylistMultiCdnGenerator

import org.kodein.di.bindings.i
import org.kodein.di.c0
import org.kodein.di.h0

/**
 * Needs two tagged bindings, PLAYLIST_INTERCEPTOR and PLAYLIST_MULTI_CDN_GENERATOR, passed in that
 * order.
 */
internal object AdInsertionApplicationBindAppClosure8 : (i<out Any>) -> MediaSourceRequestInterceptor {
    override fun invoke(receiver: i<out Any>): MediaSourceRequestInterceptor {
        return MediaSourceRequestInterceptor(
            receiver.c().a(h0.c(object : c0<PlaylistInterceptor>() {}), "PLAYLIST_INTERCEPTOR"),
            receiver.c().a(h0.c(object : c0<PlaylistMultiCdnGenerator>() {}), "PLAYLIST_MULTI_CDN_GENERATOR")
        )
    }
}
