/*
 * Kodein factory that builds a MediaSourceRequestInterceptor from a PlaylistInterceptor under
 * "PLAYLIST_INTERCEPTOR" and a PlaylistMultiCdnGenerator under "PLAYLIST_MULTI_CDN_GENERATOR".
 * Both are requested by these types, so any implementation bound under those tags is used.
 */
package com.solroria.main.di

import com.solroria.main.http.MediaSourceRequestInterceptor
import com.solroria.main.parser.PlaylistInterceptor
import com.solroria.main.parser.PlaylistMultiCdnGenerator

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindAppClosure8 : (NoArgBindingDI<Any>) -> MediaSourceRequestInterceptor {
    override fun invoke(receiver: NoArgBindingDI<Any>): MediaSourceRequestInterceptor {
        return MediaSourceRequestInterceptor(
            receiver.instance<PlaylistInterceptor>("PLAYLIST_INTERCEPTOR"),
            receiver.instance<PlaylistMultiCdnGenerator>("PLAYLIST_MULTI_CDN_GENERATOR")
        )
    }
}
