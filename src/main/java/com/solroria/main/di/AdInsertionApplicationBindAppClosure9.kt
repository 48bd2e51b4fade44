package com.solroria.main.di

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

// Builds the media HTTP client: adds the media interceptor, 8 second timeouts and the shared cookie jar.
internal object AdInsertionApplicationBindAppClosure9 : (l) -> OkHttpClient {
    /**
     * The "MEDIA_INTERCEPTOR" binding is added first. After that, the 8 second timeouts and
     * "COOKIE_JAR" jar match Closure5, so cookies set through either client stay in one place.
     */
    override fun invoke(receiver: l): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .a(receiver.c().a(h0.c(object : c0<Interceptor>() {}), "MEDIA_INTERCEPTOR"))
        val unit = TimeUnit.SECONDS
        return builder.f(8L, unit)
            .S(8L, unit)
            .i(receiver.c().a(h0.c(object : c0<CookieJar>() {}), "COOKIE_JAR"))
            .T(true)
            .c()
    }
}
