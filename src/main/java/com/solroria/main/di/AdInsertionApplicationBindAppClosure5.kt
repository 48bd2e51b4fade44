package com.solroria.main.di

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

// Builds an HTTP client with 8 second timeouts and the shared cookie jar.
internal object AdInsertionApplicationBindAppClosure5 : (l) -> OkHttpClient {
    /**
     * Both timeouts are 8 seconds. The cookie jar comes from the "COOKIE_JAR" tag, the same source
     * Closure9 uses.
     */
    override fun invoke(receiver: l): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        return builder.f(8L, unit)
            .S(8L, unit)
            .i(receiver.c().a(h0.c(object : c0<CookieJar>() {}), "COOKIE_JAR"))
            .T(true)
            .c()
    }
}
