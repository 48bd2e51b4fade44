package com.solroria.main.di

import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator

import okhttp3.OkHttpClient

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

/**
 * Uses the client tagged "HTTP_CLIENT", which is resolved separately from the media client.
 */
internal object AdInsertionApplicationBindAppClosure7 : (l) -> HlsPlaylistMultiCdnGenerator {
    override fun invoke(receiver: l): HlsPlaylistMultiCdnGenerator {
        return HlsPlaylistMultiCdnGenerator(
            receiver.c().a(h0.c(object : c0<OkHttpClient>() {}), "HTTP_CLIENT")
        )
    }
}
