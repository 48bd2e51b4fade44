package com.solroria.main.di

import com.solroria.main.ads.adapters.FWVideoViewManager

import okhttp3.z

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

internal object AdInsertionApplicationBindComponentsClosure : (l) -> FWVideoViewManager {
    /**
     * Resolves the HTTP client by both type and the HTTP_CLIENT tag; a binding with a different
     * tag would not match.
     */
    override fun invoke(receiver: l) = FWVideoViewManager(receiver.c().a(h0.c(object : c0<z>() {}), "HTTP_CLIENT"))
}
